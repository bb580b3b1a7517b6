/*
 * Forwards a click on a Preview control to preview.handleBack(). Mode 0 and every other mode run
 * identical code, so the mode value does not change the outcome.
 */
package app.convert.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Preview;

public final class PreviewClickListener implements View.OnClickListener {

    public final int mode;

    public final Preview preview;

    public PreviewClickListener(Preview preview, int mode) {
        this.mode = mode;
        this.preview = preview;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Preview preview = this.preview;
        switch (mode) {
            case 0: {
                // Reading the static field makes sure the class is initialized.
                int ignored = Preview.DEFAULT_VALUE;
                // Throws if the listener was built with a null preview; the label string only
                // names the parameter.
                Intrinsics.checkNotNullParameter(preview, "this$0");
                preview.handleBack();
                return;
            }
            default: {
                int ignored = Preview.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(preview, "this$0");
                preview.handleBack();
                return;
            }
        }
    }
}
