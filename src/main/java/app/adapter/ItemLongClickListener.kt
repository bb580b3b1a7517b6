/*
 * Long-press handler bound to one row position of a ConvertedAdapter.
 */
package app.adapter

import android.view.View

/** A long press on a file row hands its position to the adapter's callback. */
class ItemLongClickListener(private val adapter: ConvertedAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.callback?.onChoice(position)
        // Returning true consumes the press, so no click follows it.
        return true
    }
}
