// Stand-in for androidx.appcompat's AppCompatActivity: applies AppCompatDelegate's night mode and
// is recreated by it when the mode changes while the activity exists.
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity

open class AppCompatActivity : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        // Other modes keep the system's night flag here; androidx also resolves its battery-saver
        // and time-based modes.
        val night = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
            AppCompatDelegate.MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
            else -> return super.attachBaseContext(newBase)
        }
        val config = Configuration(newBase.resources.configuration)
        config.uiMode = night or (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.addActiveActivity(this)
    }

    override fun onDestroy() {
        AppCompatDelegate.removeActiveActivity(this)
        super.onDestroy()
    }
}
