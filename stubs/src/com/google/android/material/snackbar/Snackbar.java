// Stand-in for Material's Snackbar: its message in a SnackbarContentLayout, the first child of the bar.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Snackbar extends BaseTransientBottomBar {
    private Snackbar(ViewGroup parent, FrameLayout view, int duration) {
        super(parent, view, duration);
    }

    public static Snackbar make(View anchor, CharSequence text, int duration) {
        // Unlike Material, a CoordinatorLayout is not preferred, and when no parent is found this
        // gives a NullPointerException rather than IllegalArgumentException.
        ViewGroup parent = findSuitableParent(anchor);
        Context context = parent.getContext();
        SnackbarContentLayout content = new SnackbarContentLayout(context);
        content.getMessageView().setText(text);
        FrameLayout bar = new FrameLayout(context);
        // A fixed colour, not taken from the theme as in Material.
        bar.setBackgroundColor(0xFF323232);
        bar.addView(content);
        return new Snackbar(parent, bar, duration);
    }

    // The activity's content frame, else the outermost FrameLayout above the anchor.
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }
}
