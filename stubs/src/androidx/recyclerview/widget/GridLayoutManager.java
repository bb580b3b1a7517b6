// Stand-in for androidx.recyclerview's GridLayoutManager: rows of three.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(null);
    }

    @Override
    int spanCount() {
        // Fixed at three in this stub; androidx takes the span count as a constructor argument.
        return 3;
    }
}
