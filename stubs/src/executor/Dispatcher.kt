// Stand-in for an unknown renamed library dispatcher (RunnableDispatcher kind 7).
package executor

class Dispatcher {
    fun dispatch(callback: Any) {}
}
