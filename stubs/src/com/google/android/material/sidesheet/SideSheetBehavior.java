// Stand-in for Material's SideSheetBehavior: its state and drag helper.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** androidx ViewDragHelper's settling step. */
    public interface DragHelper {
        boolean continueSettling(boolean deferCallbacks);
    }
}
