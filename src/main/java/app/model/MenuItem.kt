/*
 * title and icon are cast each time they are read, so a pair of the wrong types throws only when
 * it is accessed.
 */
package app.model

/** A pair of values; for menus the title and the icon drawable id. */
open class MenuItem(@JvmField val first: Any?, @JvmField val second: Any?) {
    val title get() = first as CharSequence
    val icon get() = second as Int
}
