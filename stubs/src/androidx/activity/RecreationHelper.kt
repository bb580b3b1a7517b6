// Stand-in for an androidx.activity internal whose static step RunnableDispatcher kind 2 runs.
package androidx.activity

class RecreationHelper {
    companion object {
        @JvmStatic
        fun dequeue(helper: RecreationHelper) {}
    }
}
