// Stand-in for androidx.activity's ActivityResultContracts: the four contracts the app registers.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult

class ActivityResultContracts {
    /** An explicit intent started for a result; the result is its ActivityResult. */
    class StartActivityForResult : ActivityResultContract() {
        override fun createIntent(context: Context, input: Any?): Intent = input as Intent

        override fun parseResult(resultCode: Int, intent: Intent?): Any? = ActivityResult(resultCode, intent)
    }

    /** GET_CONTENT of one openable item of the given type; the result is its Uri. */
    open class GetContent : ActivityResultContract() {
        override fun createIntent(context: Context, input: Any?): Intent =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input as String)

        override fun parseResult(resultCode: Int, intent: Intent?): Any? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    /** GET_CONTENT of several openable items; the result is the picked Uris. */
    class GetMultipleContents : ActivityResultContract() {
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

    /** The photo picker, as GET_CONTENT of images; the input is a PickVisualMediaRequest. */
    class PickVisualMedia : ActivityResultContract() {
        object ImageOnly

        /**
         * The request's media type is ignored, and images always come from GET_CONTENT here;
         * androidx opens the system photo picker where the device has one.
         */
        override fun createIntent(context: Context, input: Any?): Intent = GetContent().createIntent(context, "image/*")

        override fun parseResult(resultCode: Int, intent: Intent?): Any? = GetContent().parseResult(resultCode, intent)
    }
}
