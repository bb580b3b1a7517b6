/*
 * Builds a rating prompt as three stacked parts: a header with a title and a close icon, a row of
 * three equal-width rating buttons, and a remind-later button. Every click goes to the single
 * ChoiceCallback in listener. Rating buttons report their index 0 to 2 through OwnerClickListener.
 * The close icon reports -1 and the later button -2 through ChoiceButtonListener. With no listener
 * set, clicks do nothing.
 */
package app.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.view.ShadowButton;

import app.listener.ChoiceCallback;
import app.model.MenuItem;

public final class RatingView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;

    /**
     * May be null. setListener accepts null, while setOnItemClickListener rejects it.
     */
    public ChoiceCallback listener;

    public RatingView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The array order fixes the index sent to the callback: 0 for rating_2 with sad, 1 for
        // rating_average with happy, 2 for satisfied with love. Reordering the array changes the
        // reported values.
        MenuItem[] ratingsArray = new MenuItem[]{
                new MenuItem(getResources().getString(R.string.rating_2), R.drawable.sad),
                new MenuItem(getResources().getString(R.string.rating_average), R.drawable.happy),
                new MenuItem(getResources().getString(R.string.satisfied), R.drawable.love)
        };

        LinearLayout.LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 10dp in pixels, truncated. For example, density 2.625 gives 26.25, stored as 26. It is
        // reused for margins, padding and the corner radius.
        int padding = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
        params1.setMarginStart(padding);
        params1.bottomMargin = padding;

        LinearLayout topLayout = new LinearLayout(getContext());
        topLayout.setLayoutParams(params1);

        // Width 0 with weight 1 gives the title all the header width not used by the close icon;
        // its top margin is 20dp.
        LinearLayout.LayoutParams params2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.topMargin = padding + padding;
        params2.weight = 1;
        TextView textView1 = new TextView(getContext());
        textView1.setText(getResources().getString(R.string.rating_title));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView1.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.topMargin = (int)( 5 * Resources.getSystem().getDisplayMetrics().density);
        ImageView closeButton = new ImageView(getContext());
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setContentDescription(getResources().getString(R.string.close));
        closeButton.setImageResource(R.drawable.baseline_close_28);
        closeButton.setBackgroundResource(R.drawable.button_bg);
        closeButton.setLayoutParams(params3);
        // Action 0 makes a close click report -1.
        closeButton.setOnClickListener(new ChoiceButtonListener(this, 0));

        LinearLayout.LayoutParams params4 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        LinearLayout detailsLayout = new LinearLayout(getContext());
        detailsLayout.setLayoutParams(params4);

        ViewGroup.MarginLayoutParams params5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 10dp on the sides and 20dp above and below.
        params5.setMargins(padding, padding * 2, padding, padding * 2);

        ShadowButton laterButton = new ShadowButton(getContext());
        laterButton.setRadius(padding);
        laterButton.getTextView().setText(getResources().getString(R.string.remind_me_later));
        laterButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        laterButton.getTextView().setPadding(padding, padding, padding, padding);
        laterButton.setLayoutParams(params5);
        laterButton.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.button_bg));
        // Action 1 makes this click report -2.
        laterButton.setOnClickListener(new ChoiceButtonListener(this, 1));

        topLayout.addView(textView1);
        topLayout.addView(closeButton);

        for(int i = 0; i < ratingsArray.length; i++) {

            MenuItem item = ratingsArray[i];

            // These casts assume first is a String and second a Number holding a drawable id; any
            // other type throws ClassCastException.
            String text = (String) item.first;
            int icon = ((Number) item.second).intValue();

            // 5dp in pixels, used for every margin; the corner radius is twice this, 10dp.
            int margin = (int) (5 * Resources.getSystem().getDisplayMetrics().density);

            LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.setMarginEnd(margin);
            params.setMarginStart(margin);
            params.topMargin = margin;
            params.bottomMargin = margin;

            ShadowButton button = new ShadowButton(getContext());
            button.setCardElevation(0);
            button.setRadius(margin * 2);
            button.setLayoutParams(params);
            button.getTextView().setText(text);
            button.getTextView().setGravity(Gravity.CENTER_HORIZONTAL);
            button.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.button_bg));
            Drawable drawable1 = ContextCompat.getDrawable(getContext(), icon);
            // The icon is drawn above the text at its intrinsic size.
            button.getTextView().setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable1, null, null);
            // Kind 1 tells OwnerClickListener to treat this owner as a RatingView and report i.
            button.setOnClickListener(new OwnerClickListener(this, i, 1));

            detailsLayout.addView(button);
        }

        // The order of these adds sets the vertical order: header, rating row, then the later
        // button.
        addView(topLayout);
        addView(detailsLayout);
        addView(laterButton);
    }

    public final ChoiceCallback getListener() {
        return listener;
    }

    public final void setListener(ChoiceCallback listener) {
        this.listener = listener;
    }

    /**
     * Same field as setListener, but passing null throws here.
     */
    public final void setOnItemClickListener(ChoiceCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
