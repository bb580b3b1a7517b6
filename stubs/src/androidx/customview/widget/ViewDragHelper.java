// Stand-in for androidx ViewDragHelper: its settling step (nothing is dragged here).
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean continueSettling(boolean deferCallbacks) {
        // This stub always gives false; androidx gives true while a view is still settling.
        return false;
    }
}
