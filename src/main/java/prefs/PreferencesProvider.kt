package prefs

import android.content.Context

open class PreferencesProvider(context: Context) : app.prefs.PreferencesProvider(context)
