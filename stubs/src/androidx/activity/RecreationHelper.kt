// Stand-in for a renamed androidx.activity internal whose static step RunnableDispatcher kind 2 runs.
package androidx.activity

class RecreationHelper {
    companion object {
        @JvmStatic
        fun dequeue(helper: RecreationHelper) {}
    }
}
