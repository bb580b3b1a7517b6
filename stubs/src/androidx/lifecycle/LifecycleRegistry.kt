// Stand-in for androidx.lifecycle's LifecycleRegistry: hands each event to its observers.
package androidx.lifecycle

class LifecycleRegistry(private val owner: LifecycleOwner? = null) : Lifecycle() {
    private val observers = ArrayList<LifecycleObserver>()

    override fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        for (o in ArrayList(observers)) {
            // Unlike androidx, this stub skips every observer that is not a
            // DefaultLifecycleObserver, and skips all observers when there is no owner.
            if (o !is DefaultLifecycleObserver || owner == null) continue
            when (event) {
                Event.ON_CREATE -> o.onCreate(owner)
                Event.ON_START -> o.onStart(owner)
                Event.ON_RESUME -> o.onResume(owner)
                Event.ON_PAUSE -> o.onPause(owner)
                Event.ON_STOP -> o.onStop(owner)
                Event.ON_DESTROY -> o.onDestroy(owner)
            }
        }
    }
}
