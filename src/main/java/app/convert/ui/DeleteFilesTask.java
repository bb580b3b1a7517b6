/*
 * Deletes the selected entries of the Converted screen and then refreshes it, as two runnables
 * chosen by constructor argument order. The (Converted, Snackbar) form removes each selected file
 * or folder from disk and from the items list. It then posts the (Snackbar, Converted) form with
 * runOnUiThread. That second form dismisses the progress snackbar, leaves selection mode, resets
 * the count and empty state, and redraws the list.
 */
package app.convert.ui;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Converted;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;
import model.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteFilesTask implements Runnable {
    public final int mode;

    /**
     * Activity first gives mode 0, the deleting step.
     */
    public DeleteFilesTask(Converted converted, Snackbar progressSnackbar) {
        this.mode = 0;
        this.activity = converted;
        this.snackbar = progressSnackbar;
    }

    /**
     * Snackbar first gives mode 1, the UI refresh step.
     */
    public DeleteFilesTask(Snackbar progressSnackbar, Converted converted) {
        this.mode = 1;
        this.snackbar = progressSnackbar;
        this.activity = converted;
    }

    public final Snackbar snackbar;

    public final Converted activity;

    @Override
    public final void run() {
        int i = this.mode;
        Snackbar progressSnackbar = this.snackbar;
        Converted converted = this.activity;
        switch (i) {
            case 0:
                int i2 = Converted.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(converted, "this$0");
                Intrinsics.checkNotNullParameter(progressSnackbar, "$deleteProgressSnackbar");
                ArrayList arrayList = new ArrayList();
                Iterator it = converted.items.iterator();
                while (it.hasNext()) {
                    FileItem fileItem = (FileItem) it.next();
                    if (fileItem.selected) {
                        String str = converted.fileFolder;
                        if (str == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileFolder");
                            throw null;
                        }
                        // The path joins fileFolder and the item name, e.g. "/out" and "p1.jpg"
                        // give "/out/p1.jpg".
                        String path = str + '/' + fileItem.name;
                        File file = new File(path);
                        // File.delete removes only empty directories, so a folder's contents are
                        // cleared first.
                        if (file.isDirectory()) {
                            converted.deleteAllFilesAndFolders(file);
                        }
                        file.delete();
                        com.bumptech.glide.d_2.l(converted, path);
                        // Deleted items are collected and removed after the loop, because removing
                        // from items while its iterator is open would throw
                        // ConcurrentModificationException.
                        arrayList.add(fileItem);
                    }
                }
                converted.items.removeAll(arrayList);
                // runOnUiThread runs the refresh at once when already on the UI thread and posts
                // it otherwise; the list is already updated by then.
                converted.runOnUiThread(new DeleteFilesTask(progressSnackbar, converted));
                return;
            default:
                int i3 = Converted.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(progressSnackbar, "$deleteProgressSnackbar");
                Intrinsics.checkNotNullParameter(converted, "this$0");
                progressSnackbar.dispatchDismiss(3);
                converted.setSelectionMode(false);
                // A count of 0 matches the now-empty selection.
                converted.onItemSelected(0);
                converted.updateEmptyState();
                RecyclerView.Adapter recyclerAdapter = converted.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }
}
