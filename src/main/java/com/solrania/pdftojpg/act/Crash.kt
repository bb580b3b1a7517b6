/*
 * Screen opened to report a crash. On creation it checks whether the active network has a
 * validated connection and, when it has none, posts a delayed runnable to the main looper. If the
 * launching intent carries an "exception" string, it also starts a report task with that text on a
 * new thread.
 */
package com.solrania.pdftojpg.act

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import callback.Callback
import report.CrashReportTask
import androidx.activity.RunnableDispatcher
import androidx.appcompat.app.AppCompatActivity
import app.task.TaskRunnable

class Crash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        try {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Only a validated network counts as connected. A null capability set, or any
            // exception thrown by the lookup, leaves isConnected false.
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                isConnected = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!isConnected) {
            // Posted on the main thread after 1000 ms only when no validated network was found.
            // The report thread below is started whether or not this runs.
            Handler(Looper.getMainLooper()).postDelayed(RunnableDispatcher(14, this), 1000)
        }
        val exception = intent.getStringExtra("exception")
        if (exception != null) {
            // Hand the app title and the crash text to the report task on a worker thread
            val task = CrashReportTask(this, Callback(10, this))
            Thread(TaskRunnable(task, 14, arrayOf("PDF To Image", exception))).start()
        }
    }
}
