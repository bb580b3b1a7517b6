// Stand-in for androidx.lifecycle-process's ProcessLifecycleOwner: start/stop of the whole app, fed by ComponentActivity.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.activity.RunnableDispatcher

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    var startedCounter = 0
    var resumedCounter = 0
    var pauseSent = true
    var stopSent = true
    /**
     * No ON_CREATE is ever sent here; androidx sends it when the owner is attached at process
     * start.
     */
    val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    private val handler = Handler(Looper.getMainLooper())
    private val delayedPause = RunnableDispatcher(6, this)

    fun activityStarted() {
        if (++startedCounter == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            stopSent = false
        }
    }

    fun activityResumed() {
        if (++resumedCounter != 1) return
        if (pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            pauseSent = false
        } else {
            handler.removeCallbacks(delayedPause)
        }
    }

    fun activityPaused() {
        if (--resumedCounter == 0) handler.postDelayed(delayedPause, 700)
    }

    fun activityStopped() {
        if (--startedCounter == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopSent = true
        }
    }

    companion object {
        private val instance = ProcessLifecycleOwner()

        @JvmStatic
        fun get() = instance
    }
}
