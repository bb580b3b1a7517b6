// Stand-in for Material's DropdownMenuEndIconDelegate.
package app.anim;

import android.widget.AutoCompleteTextView;

public final class DropdownMenu {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupDirty;

    public void setEndIconChecked(boolean checked) {}
}
