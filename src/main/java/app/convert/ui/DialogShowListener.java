/*
 * Click handler for a HomeDialog: mode 0 shows the dialog and any other mode dismisses it.
 */
package app.convert.ui;

import android.view.View;

import app.menu.HomeDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements View.OnClickListener {
    public final int mode;

    /**
     * The same HomeDialog instance is shown by mode 0 and dismissed by every other mode.
     */
    public DialogShowListener(HomeDialog homeDialog, int i) {
        this.mode = i;
        this.dialog = homeDialog;
    }

    public final HomeDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.dialog, "$bottomDialog");
                this.dialog.show();
                return;
            default:
                int i = HomeDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.dialog, "this$0");
                this.dialog.dismiss();
                return;
        }
    }
}
