package app.task

import android.view.View
import picker.ColorPickerDialog

/** Kind 5: the colour picker's Cancel button closes the picker. */
class DismissListener(kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as ColorPickerDialog).dialog.dismiss()
    }
}
