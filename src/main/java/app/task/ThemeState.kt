package app.task

import androidx.appcompat.app.AppCompatDelegate

/** The app-wide night mode (-1 follow system, 1 light, 2 dark). */
object ThemeState {
    @JvmStatic
    val mode: Int get() = AppCompatDelegate.getDefaultNightMode()

    @JvmStatic
    fun setMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
