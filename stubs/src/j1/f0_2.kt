// Stand-in for androidx.recyclerview's RecyclerView.Adapter (renamed j1.f0_2 with its minified members:
// a() item count, c() view type, e() bind, f() create, d() notifyDataSetChanged, a.c() notifyItemChanged).
package j1

import androidx.recyclerview.widget.RecyclerView

abstract class f0_2 {
    @JvmField
    val a = Observable()

    abstract fun a(): Int

    open fun c(position: Int): Int = 0

    abstract fun e(holder: e1_2, position: Int)

    abstract fun f(parent: RecyclerView, viewType: Int): e1_2

    fun d() {
        a.view?.rebuild()
    }

    class Observable {
        var view: RecyclerView? = null

        fun c(position: Int) {
            view?.rebind(position)
        }
    }
}
