package prefs

import android.content.Context

class SettingsStore(context: Context) : data.SettingsStore(context)
