package task

import android.content.Context
import android.content.DialogInterface

/** What an alert dialog shows: texts, buttons with their listeners, and whether it can be cancelled. */
class DialogParams(@JvmField val context: Context) {
    @JvmField var title: CharSequence? = null
    @JvmField var message: CharSequence? = null
    @JvmField var cancelable = true
    @JvmField var positiveText: CharSequence? = null
    @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeText: CharSequence? = null
    @JvmField var negativeListener: DialogInterface.OnClickListener? = null
}
