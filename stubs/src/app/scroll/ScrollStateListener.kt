// Stand-in for androidx.recyclerview's RecyclerView.OnScrollListener (renamed).
package app.scroll

import androidx.recyclerview.widget.RecyclerView

abstract class ScrollStateListener {
    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
