// Stand-in for androidx.core's ActivityRecreator: its workaround is only for API 26-27, so on newer releases it declines.
package androidx.core.app

import android.app.Activity

object ActivityRecreator {
    @JvmStatic
    fun recreate(activity: Activity): Boolean = false
}
