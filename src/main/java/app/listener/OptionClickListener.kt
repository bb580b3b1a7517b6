/*
 * Adds no members; it inherits onChoice through app.menu.callback.ChoiceCallback.
 */
package app.listener

interface OptionClickListener : app.menu.callback.ChoiceCallback
