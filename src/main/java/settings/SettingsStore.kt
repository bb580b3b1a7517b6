package settings

import android.content.Context

open class SettingsStore(context: Context) : prefs.PreferencesProvider(context)
