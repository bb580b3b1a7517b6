/*
 * Click handler shared by the items of two owner layouts. It forwards the item's position to the
 * ChoiceCallback held by the owner. Kind 0 treats the owner as an OptionsView and reads its
 * itemClickListener. Any other kind treats the owner as a RatingView and reads its listener. If no
 * callback is set, nothing happens.
 */
package app.menu;

import android.view.View;
import android.widget.LinearLayout;

import app.listener.ChoiceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {
    public final int kind;
    public final LinearLayout owner;
    public final int position;

    public OwnerClickListener(LinearLayout linearLayout, int position, int kind) {
        this.kind = kind;
        this.owner = linearLayout;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        LinearLayout linearLayout = this.owner;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with an owner that is not
                // an OptionsView.
                OptionsView optionsView = (OptionsView) linearLayout;
                Intrinsics.checkNotNullParameter(optionsView, "this$0");
                ChoiceCallback optionsListener = optionsView.itemClickListener;
                if (optionsListener != null) {
                    optionsListener.onChoice(position);
                    return;
                }
                return;
            default:
                RatingView ratingView = (RatingView) linearLayout;
                int flag = RatingView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(ratingView, "this$0");
                ChoiceCallback ratingListener = ratingView.listener;
                if (ratingListener != null) {
                    // RatingView passes positions 0 to 2 here, so they never collide with the -1
                    // and -2 that its close and later buttons report.
                    ratingListener.onChoice(position);
                    return;
                }
                return;
        }
    }
}
