/*
 * ItemClickListener kind 1 calls exactly one of these on each page tap, never both.
 */
package callback

/** Told the selected count after an item is selected or deselected. */
interface ItemChangeListener {
    fun onItemSelected(count: Int)
    fun onItemDeselected(count: Int)
}
