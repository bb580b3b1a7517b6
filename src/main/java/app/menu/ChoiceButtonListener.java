/*
 * Click handler for the two fixed buttons of RatingView. Action 0, which RatingView gives its
 * close icon, reports -1 to the view's ChoiceCallback. Any other action, such as 1 for the later
 * button, reports -2. When no callback is set, the click is ignored.
 */
package app.menu;

import android.view.View;

import app.listener.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceButtonListener implements View.OnClickListener {
    public final int action;
    public final RatingView owner;

    public ChoiceButtonListener(RatingView ratingView, int action) {
        this.action = action;
        this.owner = ratingView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        RatingView ratingView = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(ratingView, "this$0");
                ChoiceCallback closeListener = ratingView.listener;
                if (closeListener != null) closeListener.onChoice(-1);
                break;
            default:
                Intrinsics.checkNotNullParameter(ratingView, "this$0");
                ChoiceCallback laterListener = ratingView.listener;
                if (laterListener != null) laterListener.onChoice(-2);
                break;
        }
    }
}
