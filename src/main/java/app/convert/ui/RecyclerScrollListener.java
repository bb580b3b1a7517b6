package app.convert.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.play_billing.l3_2;
import com.solrania.pdftojpg.act.Preview;

import app.adapter.PageSelectAdapter;
import app.scroll.ScrollStateListener;
import com.solrania.pdftojpg.databinding.ActPreviewBinding;

public final class RecyclerScrollListener extends ScrollStateListener {

    public final PageSelectAdapter touchHelper;

    public final Preview preview;

    public RecyclerScrollListener(PageSelectAdapter pageSelectAdapter, Preview preview) {
        this.touchHelper = pageSelectAdapter;
        this.preview = preview;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        l3_2.h(recyclerView, "recyclerView");
        // State 0 is SCROLL_STATE_IDLE, so pages are preloaded once scrolling stops rather than on
        // every drag or fling step.
        if (newState == 0) {
            ActPreviewBinding binder = this.preview.viewBinder;
            if (binder != null) {
                RecyclerView pageList = (RecyclerView) binder.recyclerView;
                l3_2.g(pageList, "recyclerView");
                this.touchHelper.preloadPages(pageList);
                return;
            }
            // A missing binder ends in a NullPointerException from `throw null`.
            l3_2.I("viewBinder");
            throw null;
        }
    }
}
