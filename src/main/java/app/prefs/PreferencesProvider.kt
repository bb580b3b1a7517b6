/*
 * Adds no members to util.PreferencesProvider and stays open for subclasses.
 */
package app.prefs

import android.content.Context

open class PreferencesProvider(context: Context) : util.PreferencesProvider(context)
