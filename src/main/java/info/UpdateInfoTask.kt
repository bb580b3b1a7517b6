package info

import app.task.TaskRunnable
import com.google.android.gms.internal.ads.nh1
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.act.Home
import util.StatusNotifier

/** Sends the analytics report again when the stored info_update_version is not the current one. */
object UpdateInfoTask {
    @JvmStatic
    fun invoke(premium: Boolean, home: Home) {
        val notifier = StatusNotifier(home.application as App)
        if (notifier.enabled && nh1.r(home)) {
            val appName = if (premium) "PDF To Image-Premium" else "PDF To Image"
            Thread(TaskRunnable(notifier, 13, arrayOf(appName))).start()
        }
    }
}
