/*
 * Adds no members, and every implementation of it is also a listener.ItemChangeListener.
 */
package app.listener

interface ItemChangeListener : listener.ItemChangeListener
