/*
 * Undoes the move of one item on the Converted screen when clicked. If the moved file still
 * exists, it is renamed back to its original location, the item goes back to its old list position
 * and the list is redrawn. If the file is gone, a red "undo failed" snackbar is shown instead.
 */
package app.convert.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Converted;

import model.FileItem;

import java.io.File;

public final class UndoClickListener implements View.OnClickListener {
    public final File tempMovedFile;

    /**
     * position is the item's index before it was taken out; add needs 0 ≤ position ≤ current size,
     * else it throws IndexOutOfBoundsException, e.g. an item from index 2 goes back to index 2 in
     * a list now of 4.
     */
    public UndoClickListener(File file, Converted converted, File file2, int i, FileItem fileItem) {
        this.tempMovedFile = file;
        this.activity = converted;
        this.originalFile = file2;
        this.position = i;
        this.item = fileItem;
    }

    public final Converted activity;

    public final File originalFile;

    public final int position;

    public final FileItem item;

    @Override
    public final void onClick(View view) {
        int i = Converted.DEFAULT_FLAG;
        File file = this.tempMovedFile;
        Intrinsics.checkNotNullParameter(file, "$tempMovedFile");
        Converted converted = this.activity;
        Intrinsics.checkNotNullParameter(converted, "this$0");
        File file2 = this.originalFile;
        Intrinsics.checkNotNullParameter(file2, "$originalFile");
        FileItem fileItem = this.item;
        Intrinsics.checkNotNullParameter(fileItem, "$tempItem");
        // If the moved file no longer exists, there is nothing to rename back, so the item is not
        // restored.
        if (file.exists()) {
            file.renameTo(file2);
            converted.items.add(this.position, fileItem);
            RecyclerView.Adapter recyclerAdapter = converted.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            String string = converted.getString(R.string.undo_failed);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The failure snackbar uses the platform's holo_red_light color.
            converted.showSnackbarInstance(converted.getColor(android.R.color.holo_red_light), string);
        }
    }
}
