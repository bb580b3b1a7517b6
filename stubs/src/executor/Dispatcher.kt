// Stand-in for a library dispatcher (RunnableDispatcher kind 7).
package executor

class Dispatcher {
    fun dispatch(callback: Any) {}
}
