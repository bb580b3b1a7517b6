// Stand-in for androidx.recyclerview's RecyclerView: a scrolling column that makes and binds one holder per
// adapter row (no recycling), in rows of the layout manager's span count; E finds a holder by position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import app.scroll.ScrollStateListener;
import j1.e1_2;
import j1.f0_2;

public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private final ArrayList<e1_2> holders = new ArrayList<>();
    private final ArrayList<ScrollStateListener> scrollListeners = new ArrayList<>();
    private f0_2 adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public f0_2 getAdapter() {
        return adapter;
    }

    public void setAdapter(f0_2 adapter) {
        if (this.adapter != null) this.adapter.a.setView(null);
        this.adapter = adapter;
        if (adapter != null) adapter.a.setView(this);
        rebuild();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.view = this;
        rebuild();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void h(ScrollStateListener listener) {
        scrollListeners.add(listener);
    }

    public e1_2 E(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void rebuild() {
        column.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) return;
        int spans = layoutManager.spanCount();
        LinearLayout row = null;
        for (int i = 0; i < adapter.a(); i++) {
            e1_2 holder = adapter.f(this, adapter.c(i));
            holders.add(holder);
            adapter.e(holder, i);
            ViewGroup.LayoutParams p = holder.a.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams ? new LinearLayout.LayoutParams((MarginLayoutParams) p)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (spans == 1) {
                column.addView(holder.a, lp);
                continue;
            }
            if (i % spans == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                column.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            lp.width = 0;
            lp.weight = 1;
            row.addView(holder.a, lp);
        }
    }

    public void rebind(int position) {
        if (position >= 0 && position < holders.size()) adapter.e(holders.get(position), position);
    }

    private int top(View v) {
        return v.getTop() + (v.getParent() == column ? 0 : ((View) v.getParent()).getTop());
    }

    int firstVisible() {
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).a;
            if (top(v) + v.getHeight() > getScrollY()) return i;
        }
        return -1;
    }

    int lastVisible() {
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (top(holders.get(i).a) < getScrollY() + getHeight()) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && holders.size() != adapter.a()) rebuild();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ScrollStateListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, 0);
    }
}
