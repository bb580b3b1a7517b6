// Stand-in for androidx.recyclerview's LinearLayoutManager: one column.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Not a RecyclerView.LayoutManager, unlike androidx's.
 */
public class LinearLayoutManager {
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    int spanCount() {
        return 1;
    }

    public int findFirstVisibleItemPosition() {
        return view == null ? -1 : view.firstVisible();
    }

    public int findLastVisibleItemPosition() {
        return view == null ? -1 : view.lastVisible();
    }
}
