package listeners

interface SettingsChangeListener {
    fun onSettingsChanged(kind: Int, checked: Boolean, fromUser: Boolean)
}
