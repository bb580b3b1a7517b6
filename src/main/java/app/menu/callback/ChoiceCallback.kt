/*
 * Adds no members; it only links the chain to app.listener.ChoiceCallback.
 */
package app.menu.callback

interface ChoiceCallback : app.listener.ChoiceCallback
