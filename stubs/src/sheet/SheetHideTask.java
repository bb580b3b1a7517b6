// Stand-in for Material's SideSheetBehavior.StateSettlingTracker.
package sheet;

public final class SheetHideTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
    }
}
