/*
 * Prepares the progress UI for one PDF before its work starts. It sets the indicator's maximum to
 * the given total, shows the file name and a "completed" text of 0 out of the total, and puts the
 * indicator in indeterminate mode. It also appends the PDF name and a comma to folderNames, which
 * ConvertFinishTask hands to Converted. ProgressUpdateTask's non-zero mode later turns
 * indeterminate mode off.
 */
package app.convert.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Convert2;

public final class ProgressSetupTask implements Runnable {
    public final Convert2 activity;

    /**
     * Maximum for the indicator and the second number in the completed text.
     */
    public final int total;

    public final String fileName;

    public ProgressSetupTask(Convert2 convert2, int i, String str) {
        this.activity = convert2;
        this.total = i;
        this.fileName = str;
    }

    @Override
    public final void run() {
        int i = Convert2.DEFAULT_FLAG;
        Convert2 convert2 = this.activity;
        Intrinsics.checkNotNullParameter(convert2, "this$0");
        String str = this.fileName;
        Intrinsics.checkNotNullParameter(str, "$pdfFileName");
        androidx.appcompat.widget.w_2 binding = convert2.binding;
        // binding is re-read and checked before each use; a missing one throws
        // UninitializedPropertyAccessException.
        if (binding != null) {
            int i2 = this.total;
            ((CircularProgressIndicator) binding.e).setMax(i2);
            androidx.appcompat.widget.w_2 binding2 = convert2.binding;
            if (binding2 != null) {
                ((TextView) binding2.f).setText(convert2.getString(R.string.file_name, str));
                androidx.appcompat.widget.w_2 binding3 = convert2.binding;
                if (binding3 != null) {
                    ((TextView) binding3.g).setText(convert2.getString(R.string.completed, 0, Integer.valueOf(i2)));
                    androidx.appcompat.widget.w_2 binding4 = convert2.binding;
                    if (binding4 != null) {
                        ((CircularProgressIndicator) binding4.e).setIndeterminate(true);
                        StringBuilder sb = convert2.folderNames;
                        // For a second PDF named "b" after "a", folderNames goes from "a," to
                        // "a,b,".
                        sb.append(str);
                        sb.append(",");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
