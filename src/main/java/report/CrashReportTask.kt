package report

import android.app.Activity
import callback.Callback
import crash.CrashReportSender

class CrashReportTask(activity: Activity, callback: Callback) : CrashReportSender(activity, callback)
