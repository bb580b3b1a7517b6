/*
 * A zero-argument lambda whose l picks what it builds: either the SavedStateHandlesVM of a
 * ViewModelStoreOwner, or a PreferencesProvider made from the application context of an App or an
 * activity. Settings passes createPreferences to lazy, so the provider is only made on first
 * access.
 */
package androidx.lifecycle

import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.act.Converted
import com.solrania.pdftojpg.act.Settings
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.jvm.internal.Lambda
import prefs.PreferencesProvider

class LazyInitializer(
    val l: Int,
    val m: Any
) : Lambda<Any>(0), () -> Any {

    /**
     * When l is 0, builds a SavedStateHandlesVM from m as a ViewModelStoreOwner under the given key. Any other l falls through
     * to a PreferencesProvider.
     */
    override fun invoke(): Any = when (l) {
        // The factory knows only SavedStateHandlesVM. get with the fixed key returns the instance
        // already stored under that key in the owner's ViewModelStore, or creates one and stores
        // it there.
        0 -> ViewModelProvider(
            m as ViewModelStoreOwner,
            arrayOf(
                ViewModelInitializer(SavedStateHandlesVM::class.java)
            ).let { InitializerViewModelFactory(*it) }
        ).get(
            "androidx.lifecycle.internal.SavedStateHandlesVM",
            SavedStateHandlesVM::class.java
        ) as SavedStateHandlesVM
        else -> createPreferences()
    }

    /**
     * l 1 expects m to be App, 2 Converted, anything else Settings. A mismatched m throws
     * ClassCastException.
     */
    fun createPreferences(): PreferencesProvider = when (l) {
        // Every branch passes applicationContext, so the provider is never handed the activity
        // itself.
        1 -> PreferencesProvider((m as App).applicationContext)
        2 -> PreferencesProvider((m as Converted).applicationContext)
        else -> PreferencesProvider((m as Settings).applicationContext)
    }
}
