/*
 * Asks the PageSelectAdapter to preload pages for Preview's page list each time the scroll state
 * becomes 0. The list is fetched from Preview's viewBinder at that moment rather than held by this
 * listener.
 */
package app.convert.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Preview;

import app.adapter.PageSelectAdapter;
import com.solrania.pdftojpg.databinding.ActPreviewBinding;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public final PageSelectAdapter adapter;

    public final Preview preview;

    public RecyclerScrollListener(PageSelectAdapter pageSelectAdapter, Preview preview) {
        this.adapter = pageSelectAdapter;
        this.preview = preview;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only state 0 triggers preloading; every other state returns at once.
        if (newState == 0) {
            ActPreviewBinding binder = this.preview.viewBinder;
            if (binder != null) {
                // The adapter gets the binding's recycler view, not the recyclerView argument of
                // this callback.
                RecyclerView pageList = (RecyclerView) binder.recyclerView;
                Intrinsics.checkNotNullExpressionValue(pageList, "recyclerView");
                this.adapter.preloadPages(pageList);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
            throw null;
        }
    }
}
