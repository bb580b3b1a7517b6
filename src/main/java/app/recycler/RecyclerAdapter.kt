package app.recycler

/** Base of the app's list adapters. */
abstract class RecyclerAdapter : j1.f0_2() {
    fun notifyDataChanged() = d()
}
