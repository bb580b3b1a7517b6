package data

import android.content.Context

open class SettingsStore(context: Context) : settings.SettingsStore(context)
