// Stand-in for Material's BaseTransientBottomBar: a bar shown over the bottom of the screen that goes
// after its duration (-1 short, 0 long, -2 until dismissed).
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseTransientBottomBar {
    public final FrameLayout view;
    private final ViewGroup parent;
    private final int duration;

    protected BaseTransientBottomBar(ViewGroup parent, FrameLayout view, int duration) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
    }

    public FrameLayout getView() {
        return view;
    }

    /**
     * Shows at once, without Material's animation or its one-at-a-time queue.
     */
    public void show() {
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (duration != -2) view.postDelayed(() -> dispatchDismiss(2), duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
    }

    public void dispatchDismiss(int event) {
        // Ignores the event and runs no callbacks or exit animation.
        parent.removeView(view);
    }
}
