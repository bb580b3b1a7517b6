// Stand-in for androidx.recyclerview's RecyclerView: a scrolling column that makes and binds one holder per
// adapter row (no recycling), in rows of the layout manager's span count; holders are found by position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    private final LinearLayout column;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter adapter;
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

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        this.adapter = adapter;
        if (adapter != null) adapter.view = this;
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

    /**
     * Ignored in this stub; androidx uses the flag to skip relayout when the content changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every row has a holder here, so positions off screen also get one; androidx gives null
        // for rows that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        column.removeAllViews();
        holders.clear();
        if (adapter == null || layoutManager == null) return;
        int spans = layoutManager.spanCount();
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams lp = p instanceof MarginLayoutParams ? new LinearLayout.LayoutParams((MarginLayoutParams) p)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (spans == 1) {
                column.addView(holder.itemView, lp);
                continue;
            }
            if (i % spans == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spans);
                column.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            lp.width = 0;
            lp.weight = 1;
            row.addView(holder.itemView, lp);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        // This stub rebinds at once; androidx defers the rebind to the next layout pass.
        if (position >= 0 && position < holders.size()) adapter.onBindViewHolder(holders.get(position), position);
    }

    private int top(View v) {
        return v.getTop() + (v.getParent() == column ? 0 : ((View) v.getParent()).getTop());
    }

    int firstVisible() {
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).itemView;
            if (top(v) + v.getHeight() > getScrollY()) return i;
        }
        return -1;
    }

    int lastVisible() {
        for (int i = holders.size() - 1; i >= 0; i--) {
            if (top(holders.get(i).itemView) < getScrollY() + getHeight()) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && holders.size() != adapter.getItemCount()) rebuild();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Unlike androidx, this stub never reports a dragging or settling state and never calls
        // onScrolled.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, 0);
    }

    /** A row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Makes and binds the rows; the notify calls rebuild or rebind the list it is set on. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            if (view != null) view.rebuild();
        }

        public final void notifyItemChanged(int position) {
            if (view != null) view.rebind(position);
        }
    }

    /** Told of scrolling: state 0 (idle) after each scroll step. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
