/*
 * Refreshes the conversion progress from a counter shared with the code that posts it. Both modes
 * write the "completed" text from the counter and the total and set the indicator's progress to
 * the counter. Any non-zero mode also clears the indeterminate state that ProgressSetupTask set,
 * so the first such update makes the indicator determinate. The maximum is not set here;
 * ProgressSetupTask sets it.
 */
package app.convert.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.Convert2;

import kotlin.jvm.internal.Ref;

public final class ProgressUpdateTask implements Runnable {
    /**
     * 0 updates text and progress; any other value also clears indeterminate mode.
     */
    public final int mode;

    /**
     * Argument order is activity, counter, total, then mode.
     */
    public ProgressUpdateTask(Convert2 convert2, Ref.IntRef counter, int i, int i2) {
        this.mode = i2;
        this.activity = convert2;
        // The counter is shared and read when run() executes, not when the task is posted. A
        // queued update therefore shows the latest value, e.g. 3 and total 10 fill "completed"
        // with 3 and 10.
        this.count = counter;
        this.total = i;
    }

    public final Convert2 activity;

    public final Ref.IntRef count;

    /**
     * Used only in the text; the indicator's maximum comes from ProgressSetupTask.
     */
    public final int total;

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.total;
        Ref.IntRef counter = this.count;
        Convert2 convert2 = this.activity;
        switch (i) {
            case 0:
                int i3 = Convert2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(convert2, "this$0");
                Intrinsics.checkNotNullParameter(counter, "$count");
                androidx.appcompat.widget.w_2 binding = convert2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.g).setText(convert2.getString(R.string.completed, Integer.valueOf(counter.element), Integer.valueOf(i2)));
                androidx.appcompat.widget.w_2 binding2 = convert2.binding;
                if (binding2 != null) {
                    ((CircularProgressIndicator) binding2.e).setProgress(counter.element);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i4 = Convert2.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(convert2, "this$0");
                Intrinsics.checkNotNullParameter(counter, "$count");
                androidx.appcompat.widget.w_2 binding3 = convert2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding3.g).setText(convert2.getString(R.string.completed, Integer.valueOf(counter.element), Integer.valueOf(i2)));
                androidx.appcompat.widget.w_2 binding4 = convert2.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) binding4.e).setProgress(counter.element);
                androidx.appcompat.widget.w_2 binding5 = convert2.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!((CircularProgressIndicator) binding5.e).isIndeterminate()) {
                    return;
                } else {
                    androidx.appcompat.widget.w_2 binding6 = convert2.binding;
                    if (binding6 != null) {
                        ((CircularProgressIndicator) binding6.e).setIndeterminate(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
