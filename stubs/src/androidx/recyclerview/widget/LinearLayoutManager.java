// Stand-in for androidx.recyclerview's LinearLayoutManager: one column; I0/J0 = first/last visible position.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    RecyclerView view;

    public LinearLayoutManager(Context context) {
    }

    int spanCount() {
        return 1;
    }

    public int I0() {
        return view == null ? -1 : view.firstVisible();
    }

    public int J0() {
        return view == null ? -1 : view.lastVisible();
    }
}
