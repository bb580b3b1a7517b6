package crash

import android.app.Activity
import android.os.Build
import callback.Callback
import org.json.JSONObject

/** The crash report posted by TaskRunnable 14; its result goes to [callback]. */
open class CrashReportSender(activity: Activity, @JvmField val callback: Callback) {
    @JvmField
    var lastResponse: JSONObject? = null

    fun buildReport(exception: String): Any = JSONObject().put("0", "2.3.271124").put("1", 51)
        .put("3", Build.BRAND).put("4", Build.MODEL).put("7", Build.VERSION.RELEASE).put("exception", exception)
}
