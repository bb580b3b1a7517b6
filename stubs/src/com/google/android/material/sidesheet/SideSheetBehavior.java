// Stand-in for Material's SideSheetBehavior: its state, drag helper and settling tracker.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Continues a settle toward targetState; behavior is the sheet it belongs to. */
    public static final class StateSettlingTracker {
        public boolean isContinueSettlingRunnablePosted;
        public Object behavior;
        public int targetState;

        public void continueSettlingToState(int state) {
            // Only records the target, whereas Material's keeps settling through a posted
            // runnable.
            targetState = state;
        }
    }
}
