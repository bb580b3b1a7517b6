// Stand-in for androidx.activity's StartActivityForResult contract (renamed).
package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ForResultContract : ActivityResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent = input as Intent

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = ActivityResult(resultCode, intent)
}
