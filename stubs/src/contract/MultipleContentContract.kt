// Stand-in for androidx.activity's GetMultipleContents contract (renamed): result the picked Uris.
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

class MultipleContentContract : ActivityResultContract() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        val uris = ArrayList<Uri>()
        if (resultCode != Activity.RESULT_OK || intent == null) return uris
        intent.data?.let { uris.add(it) }
        val clip = intent.clipData ?: return uris
        for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { if (it !in uris) uris.add(it) }
        return uris
    }
}
