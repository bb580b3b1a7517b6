package listener

interface ItemChangeListener : callback.ItemChangeListener
