/*
 * Keeps Preview's selection counter current. On every select or deselect, it formats the count
 * passed in and the size of preview.pages into the selection_format string on the config button.
 * Both callbacks do the same work, and the count is shown as given, so it must already reflect the
 * change.
 */
package app.convert.ui;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Preview;
import com.solrania.pdftojpg.databinding.ActPreviewBinding;
import com.solrania.pdftojpg.view.ShadowButton;

import app.device.DeviceInfo;
import app.listener.ItemChangeListener;

public final class PreviewSelectionListener implements ItemChangeListener {

    public final Preview preview;

    public PreviewSelectionListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public final void onItemSelected(int count) {
        Preview preview = this.preview;
        ActPreviewBinding binder = preview.viewBinder;
        if (binder != null) {
            ((ShadowButton) binder.actionLayout.config).getTextView().setText(preview.getString(R.string.selection_format, new Object[]{Integer.valueOf(count), Integer.valueOf(preview.pages.size())}));
        } else {
            // throwUninitializedPropertyAccessException always throws when viewBinder is null, so
            // the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
            throw null;
        }
    }

    @Override
    public final void onItemDeselected(int count) {
        Preview preview = this.preview;
        ActPreviewBinding binder = preview.viewBinder;
        if (binder != null) {
            ((ShadowButton) binder.actionLayout.config).getTextView().setText(preview.getString(R.string.selection_format, new Object[]{Integer.valueOf(count), Integer.valueOf(preview.pages.size())}));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
            throw null;
        }
    }
}
