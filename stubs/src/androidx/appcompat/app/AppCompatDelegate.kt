// Stand-in for androidx.appcompat's AppCompatDelegate: the default night mode (applied by AppCompatActivity);
// a changed mode recreates the activities already created whose night flag differs from it.
package androidx.appcompat.app

import android.app.Activity
import android.content.res.Configuration
import java.lang.ref.WeakReference

abstract class AppCompatDelegate {
    companion object {
        const val MODE_NIGHT_NO = 1
        const val MODE_NIGHT_YES = 2
        /**
         * Starts at -1, which androidx uses for following the system; androidx starts at its
         * unspecified mode, which also follows it.
         */
        private var mode = -1
        private val activeActivities = ArrayList<WeakReference<Activity>>()

        @JvmStatic
        fun getDefaultNightMode() = mode

        @JvmStatic
        fun setDefaultNightMode(mode: Int) {
            if (this.mode == mode) return
            this.mode = mode
            activeActivities.mapNotNull { it.get() }.forEach { activity ->
                val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (night != nightFlag(activity.applicationContext.resources.configuration)) activity.recreate()
            }
        }

        /** The night flag the default mode gives: its own, or the system's ([system]) when it follows the system. */
        private fun nightFlag(system: Configuration) = when (mode) {
            MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
            MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
            else -> system.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }

        internal fun addActiveActivity(activity: Activity) {
            // One Application a process: activities of an earlier one are gone with it.
            activeActivities.removeAll { it.get()?.application !== activity.application }
            activeActivities.add(WeakReference(activity))
        }

        internal fun removeActiveActivity(activity: Activity) {
            activeActivities.removeAll { it.get() == null || it.get() === activity }
        }
    }
}
