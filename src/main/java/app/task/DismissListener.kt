/*
 * target must be the ColorPickerPopup whose dialog is dismissed; any other object throws
 * ClassCastException.
 */
package app.task

import android.view.View
import top.defaults.colorpicker.ColorPickerPopup

/** Kind 5: the colour picker's Cancel button closes the picker. */
class DismissListener(kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as ColorPickerPopup).dialog.dismiss()
    }
}
