package app.task

object ThemeDelegate {
    @JvmStatic
    fun applyThemeMode(mode: Int) = ThemeState.setMode(mode)
}
