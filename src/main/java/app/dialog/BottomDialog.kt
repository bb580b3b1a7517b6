/*
 * A title-less dialog whose window is pinned to the bottom edge, spans the full width and is as
 * tall as its content.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.task.AppDialog

/** A dialog whose content sits full width at the bottom of the screen. */
open class BottomDialog(context: Context) : AppDialog(context) {
    init {
        // requestWindowFeature has to run before any content is set, which is why it sits in init.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Gravity and size are applied again on every setContentView; if there is no window, both
        // calls are skipped.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
