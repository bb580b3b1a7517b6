/*
 * Application subclass that, at process start, reconciles the stored theme preference with the
 * system night mode, starts background init, records the app language and, when a validated
 * network is present, starts a status task through StatusNotifier. themeMode is both read and
 * written during the theme reconciliation, so its starting value feeds that decision. Later locale
 * changes reach AppConstants through onConfigurationChanged. Premium status comes from the billing
 * processor's cache, and isPremium returns false while billing is null.
 */
package com.solrania.pdftojpg

import android.app.Application
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import billing.BillingProcessor
import app.pdf.AppConstants
import app.pdf.AppInitTask
import core.CrashHandler
import app.task.TaskRunnable
import androidx.appcompat.app.AppCompatDelegate
import util.PreferencesProvider
import util.StatusNotifier
import java.util.Locale

class App : Application() {

    @JvmField val tag: String = "App"
    @JvmField var showInterstitial: Boolean = true
    /**
     * Starts at 3; onCreate may overwrite it with 1 or 2, depending on the stored theme and the
     * current night mode.
     */
    var themeMode: Int = 3
    var billing: BillingProcessor? = null
    var shouldAskRating: Boolean = true
    val prefsHolder: Lazy<PreferencesProvider> = lazy { PreferencesProvider(this) }

    fun getSettings(): PreferencesProvider = prefsHolder.value

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // From API 24 the first entry of the locale list is used; older versions fall back to the
        // single deprecated locale field.
        AppConstants.locale = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> newConfig.locales.get(0)
            else -> @Suppress("DEPRECATION") newConfig.locale
        }
    }

    override fun onCreate() {
        super.onCreate()
        val oldMode = getSettings().prefs.getInt("theme", 1)
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Example: a stored 2 with UI_MODE_NIGHT_NO gives true, and a stored 1 with night yes and
        // themeMode still 3 gives true. Unknown stored values never trigger a change.
        val shouldChange = when (oldMode) {
            1 -> (uiMode == Configuration.UI_MODE_NIGHT_NO && themeMode != 1) ||
                    (uiMode == Configuration.UI_MODE_NIGHT_YES && themeMode != 2)
            2 -> uiMode == Configuration.UI_MODE_NIGHT_NO
            3 -> uiMode == Configuration.UI_MODE_NIGHT_YES
            else -> false
        }
        // Night mode values: -1 follows the system, 1 is light, 2 is dark
        val newMode: Int? = when (oldMode) {
            1 -> when {
                shouldChange -> {
                    // Flips themeMode against the current default night mode, then hands control back
                    // to the system with -1.
                    when (AppCompatDelegate.getDefaultNightMode()) {
                        // Only default modes 2 and 1 update themeMode; any other value leaves it
                        // unchanged.
                        2 -> themeMode = 1
                        1 -> themeMode = 2
                    }
                    -1
                }
                else -> null
            }
            2 -> if (shouldChange) {
                themeMode = 1
                2
            } else null
            3 -> if (shouldChange) {
                themeMode = 2
                1
            } else null
            else -> null
        }
        // Null means no change, so the current default night mode stays in effect.
        if (newMode != null) {
            AppCompatDelegate.setDefaultNightMode(newMode)
        }
        // AppInitTask runs on its own thread, so the rest of onCreate does not wait for it.
        Thread(AppInitTask(this, 0)).start()

        // "df" is used both when the key is absent and when null is stored.
        setAppLocale(Locale(getSettings().prefs.getString("language", "df") ?: "df"))
        // This resets ask_for_buy to true on every start, so a false value only lasts until the
        // next launch.
        if (!getSettings().prefs.getBoolean("ask_for_buy", true)) {
            getSettings().prefs.edit().putBoolean("ask_for_buy", true).apply()
        }
        val cm = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConn = false
        // If the lookup throws, the error is logged and the device is treated as offline; null
        // capabilities also count as offline.
        try {
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            isConn = nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isConn) {
            // The premium flag here comes from a named shared-preferences file, not from billing.
            val appName = if (getSharedPreferences("com.solrania.pdftojpg_preferences", 0)
                    .getBoolean("premium_purchase", false)
            ) "PDF To Image-Premium" else "PDF To Image"
            val notifier = StatusNotifier(this)
            val messages = arrayOf(appName)
            if (notifier.enabled) {
                Thread(TaskRunnable(notifier, 13, messages)).start()
            }
        }
        // Example: with the default rating_time of 0, any current time qualifies, so only
        // ask_for_rating decides.
        shouldAskRating = getSettings().prefs.getBoolean("ask_for_rating", true) &&
                getSettings().prefs.getLong("rating_time", 0) < System.currentTimeMillis()
        // The handler is installed last, so exceptions thrown earlier in onCreate do not pass
        // through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(applicationContext))
    }

    companion object {
        @JvmField
        val zeroConstant: Int = 0

        @JvmStatic
        fun setAppLocale(locale: Locale) {
            AppConstants.languageCode = locale.language
        }

        @JvmStatic
        fun isPremium(app: App): Boolean {
            // The cache is reloaded on every call before the purchase key is checked.
            app.billing?.let { b ->
                b.cache.reload()
                if (b.cache.purchases.containsKey("pdftoimage_premium")) return true
            }
            return false
        }
    }
}
