// Stand-in for Material's DropdownMenuEndIconDelegate.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;

    /**
     * Does nothing, unlike Material's.
     */
    public void setEndIconChecked(boolean checked) {}
}
