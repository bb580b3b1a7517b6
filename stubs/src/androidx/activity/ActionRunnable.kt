// Stand-in for androidx.activity's report-fully-drawn executor: holds the runnable waiting for the next frame.
package androidx.activity

class ActionRunnable {
    var pendingRunnable: Runnable? = null
}
