// Stand-in for Material's SnackbarContentLayout: the row holding the snackbar's message.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds only the message, whereas Material's row also has an action button.
 */
public class SnackbarContentLayout extends LinearLayout {
    private final TextView messageView;

    public SnackbarContentLayout(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView);
    }

    public TextView getMessageView() {
        return messageView;
    }
}
