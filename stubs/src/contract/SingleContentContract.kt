// Stand-in for androidx.activity's GetContent contract (renamed): GET_CONTENT of one openable item, result its Uri.
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

open class SingleContentContract(kind: Int) : ActivityResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
