/*
 * Adds no members; it inherits onChoice through app.menu.callback.ChoiceCallback.
 */
package callback

interface ChoiceCallback : app.menu.callback.ChoiceCallback
