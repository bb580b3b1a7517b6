package handlers

import app.adapter.PageSelectAdapter
import app.task.AppDialog

/** Preview's menu: 0 selects every page, 1 deselects every page, 2 inverts the selection. */
class ItemClickListener(
    private val adapter: PageSelectAdapter,
    kind: Int,
    private val dialog: AppDialog,
) : app.menu.callback.ChoiceCallback {
    override fun onChoice(position: Int) {
        for (item in adapter.items) item.selected = when (position) {
            0 -> true
            1 -> false
            else -> !item.selected
        }
        adapter.selectionListener?.onItemSelected(adapter.countSelected())
        adapter.notifyDataSetChanged()
        dialog.dismiss()
    }
}
