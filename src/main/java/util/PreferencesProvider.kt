package util

import android.content.Context
import android.content.SharedPreferences

/** The app's default preferences file, "<package>_preferences". */
open class PreferencesProvider(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getPreferences() = prefs
    fun sharedPreferences() = prefs
    fun preferences() = prefs

    var language: String
        get() = prefs.getString("language", "df") ?: "df"
        set(value) = prefs.edit().putString("language", value).apply()
}
