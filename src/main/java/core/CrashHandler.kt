package core

import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import com.solrania.pdftojpg.act.Crash

/** Opens Crash with the stack trace of any uncaught exception, then ends the crashed process. */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, e: Throwable) {
        context.startActivity(
            Intent(context, Crash::class.java).putExtra("exception", Log.getStackTraceString(e))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        Process.killProcess(Process.myPid())
    }
}
