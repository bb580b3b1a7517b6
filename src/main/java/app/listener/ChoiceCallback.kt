/*
 * Root of the ChoiceCallback chain; every sub-interface shown here inherits onChoice from it.
 */
package app.listener

/** Reports the position of the option or item that was chosen. */
interface ChoiceCallback {
    fun onChoice(position: Int)
}
