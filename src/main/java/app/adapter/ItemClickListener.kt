/*
 * Each instance is fixed to the position it was created with, and for kind 1 also to the holder,
 * so it always acts on those values.
 */
package app.adapter

import android.view.View

/** Kind 0: a tap on a Converted row; kind 1: a tap on a page of the Preview grid. */
class ItemClickListener(
    private val adapter: Any,
    private val position: Int,
    private val holder: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            val a = adapter as ConvertedAdapter
            // In selection mode a tap toggles the row; otherwise it opens the folder or file.
            if (a.selectionMode) a.toggleSelection(position) else a.itemClickListener?.onChoice(position)
        } else {
            val a = adapter as PageSelectAdapter
            val h = holder as PageViewHolder
            val item = a.items[position]
            // The model flag is flipped first, so countSelected below already includes this tap.
            item.selected = !item.selected
            h.checkMark.isSelected = item.selected
            // Selected frames animate over 150 ms to scaleSelected, and deselected frames animate
            // back to scaleNormal.
            val scale = if (item.selected) a.scaleSelected else a.scaleNormal
            h.frame.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
            // The listener gets the count after the change; for example, selecting a third page
            // reports 3.
            if (item.selected) a.selectionListener?.onItemSelected(a.countSelected())
            else a.selectionListener?.onItemDeselected(a.countSelected())
        }
    }
}
