// Stand-in for Material's ClearTextEndIconDelegate (its icon animation).
package app.anim;

public final class DropdownHelper {
    public void animateIcon(boolean show) {}
}
