/*
 * Closes a BottomDialog when a button is clicked. All four branches call dismiss() on the same
 * dialog; they differ only in which activity class gets initialized first and in the label given
 * to the null check. Modes 0 to 2 touch ConvertConfig, and any other value touches Converted.
 */
package app.convert.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.ConvertConfig;
import com.solrania.pdftojpg.act.Converted;

import app.dialog.BottomDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final int mode;

    public final BottomDialog dialog;

    public DismissClickListener(BottomDialog bottomDialog, int mode) {
        this.mode = mode;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BottomDialog bottomDialog = this.dialog;
        switch (mode) {
            case 0: {
                // Reading the static field makes sure the class is initialized.
                int ignored = ConvertConfig.DEFAULT_VALUE;
                // checkNotNullParameter throws if the dialog is null; the string only labels the
                // exception.
                Intrinsics.checkNotNullParameter(bottomDialog, "$dialog");
                bottomDialog.dismiss();
                return;
            }
            case 1: {
                int ignored = ConvertConfig.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                bottomDialog.dismiss();
                return;
            }
            case 2: {
                int ignored = ConvertConfig.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                bottomDialog.dismiss();
                return;
            }
            default: {
                // Every mode above 2, and any negative mode, lands here and touches Converted
                // instead of ConvertConfig.
                int ignored = Converted.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                bottomDialog.dismiss();
                return;
            }
        }
    }
}
