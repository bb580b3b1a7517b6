/*
 * Routes a click on the conversion screen by mode: 1 calls handleClose on the Convert2 activity,
 * and 0 or any other value sets its cancelled flag.
 */
package app.convert.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Convert2;

public final class ConvertClickListener implements View.OnClickListener {
    /**
     * 1 closes; every other value cancels.
     */
    public final int mode;

    public ConvertClickListener(Convert2 convert2, int i) {
        this.mode = i;
        this.activity = convert2;
    }

    public final Convert2 activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = Convert2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Only the flag is set here; ConvertFinishTask later reads it and shows the
                // cancelled message.
                this.activity.cancelled = true;
                return;
            case 1:
                int i2 = Convert2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.handleClose();
                return;
            default:
                int i3 = Convert2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.cancelled = true;
                return;
        }
    }
}
