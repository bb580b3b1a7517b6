package prefs

import android.content.Context
import android.content.SharedPreferences

/** Supplies the default preferences of [context]; only kind 0 is used. */
class PreferencesLoader(private val context: Context, kind: Int) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = util.PreferencesProvider(context).prefs
}
