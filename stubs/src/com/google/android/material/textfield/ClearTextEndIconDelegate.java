// Stand-in for Material's ClearTextEndIconDelegate (its icon animation).
package com.google.android.material.textfield;

public final class ClearTextEndIconDelegate {
    /**
     * Does nothing, whereas Material's fades and scales the icon.
     */
    public void animateIcon(boolean show) {}
}
