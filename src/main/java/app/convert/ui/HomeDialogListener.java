/*
 * Answers a button of a dialog shown over Home. Mode 0 only closes: it finishes Home when
 * finishAfter is set and otherwise dismisses the dialog. Any other mode does the same close step
 * and then opens the app's store page with an ACTION_VIEW intent.
 */
package app.convert.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Home;

public final class HomeDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * True finishes the whole Home activity instead of only dismissing the dialog.
     */
    public final boolean finishAfter;

    public final Home home;

    public HomeDialogListener(boolean z, Home home, int i) {
        this.mode = i;
        this.finishAfter = z;
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        int i3 = this.mode;
        boolean z = this.finishAfter;
        Home home = this.home;
        switch (i3) {
            case 0:
                i2 = Home.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                if (z) {
                    home.finish();
                    return;
                } else {
                    dialogInterface.dismiss();
                    return;
                }
            default:
                i2 = Home.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(home, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solrania.pdftojpg"));
                if (z) {
                    home.finish();
                } else {
                    dialogInterface.dismiss();
                }
                // finish() only schedules the activity's end, so the store intent is still started
                // after it.
                home.startActivity(intent);
                return;
        }
    }
}
