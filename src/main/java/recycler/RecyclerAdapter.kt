package recycler

abstract class RecyclerAdapter : app.recycler.RecyclerAdapter() {
    fun notifyChanged() = d()
}
