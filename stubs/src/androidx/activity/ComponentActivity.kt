// Stand-in for androidx.activity's ComponentActivity: result launchers, back dispatcher and process lifecycle feed.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {
    /**
     * Nothing here moves this registry through its states; in androidx it follows the activity's
     * callbacks.
     */
    override val lifecycle: Lifecycle = LifecycleRegistry()
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    private val launchers = ArrayList<ActivityResultLauncher>()

    fun registerForActivityResult(contract: ActivityResultContract, callback: ActivityResultCallback): ActivityResultLauncher =
        ActivityResultLauncher(this, 0xA0 + launchers.size, contract, callback).also { launchers.add(it) }

    @Deprecated("")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val launcher = launchers.find { it.code == requestCode } ?: return super.onActivityResult(requestCode, resultCode, data)
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data))
    }

    @Deprecated("")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onStart() { super.onStart(); ProcessLifecycleOwner.get().activityStarted() }
    override fun onResume() { super.onResume(); ProcessLifecycleOwner.get().activityResumed() }
    override fun onPause() { super.onPause(); ProcessLifecycleOwner.get().activityPaused() }
    override fun onStop() { super.onStop(); ProcessLifecycleOwner.get().activityStopped() }
}
