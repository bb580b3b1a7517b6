/*
 * Builds one row for a PDF page: a preview image on the left, and a column on the right with a
 * name, a scrolling details line, a watermark checkbox and a four-way rotation choice (0, 90, 180,
 * 270). The constructor creates every child view through the setters, and the getters throw if a
 * view is read while still unset. selectedPages, password and pageRotation are plain state that
 * other code sets and reads. Rotation selection changes are sent to a CheckedChangeDispatcher with
 * code 2.
 */
package app.menu;

import app.convert.ui.CheckedChangeDispatcher;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.view.AnimatedRadioGroup;

public final class PageItemView extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;

    /**
     * These are assigned only in the constructor; read them through the getters, which throw
     * rather than return null.
     */
    public ImageView prevIv;
    public LinearLayout detailsLayout;
    public TextView nameTv, detailsTv;
    public CheckBox wmCheckbox;
    public AnimatedRadioGroup rotationGroup;
    /**
     * selectedPages starts null, and its getter throws until setSelectedPages is called. password
     * may stay null, and its getter then returns null.
     */
    public String selectedPages, password;
    /**
     * Starts at 0 and is changed here only through setPageRotation.
     */
    public int pageRotation;

    public PageItemView(Context context) {
        super(context);
        LinearLayout.LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // getDimension returns pixels as a float, which is truncated to int for the preview width.
        int width = (int) getResources().getDimension(R.dimen.eighty_dp);
        LinearLayout.LayoutParams params2 = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER_VERTICAL;
        // Width 0 with weight 1 lets the details column take all the width left over after the
        // preview.
        LinearLayout.LayoutParams params3 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params3.weight = 1;
        params3.setMarginStart(ViewUtils.dpToPx(5));
        params3.topMargin = ViewUtils.dpToPx(5);
        params3.bottomMargin = ViewUtils.dpToPx(5);
        params3.gravity = Gravity.CENTER_VERTICAL;

        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(params1);

        setPrevIv(new ImageView(getContext()));
        getPrevIv().setLayoutParams(params2);
        getPrevIv().setContentDescription(getResources().getString(R.string.pdf_first_page));
        getPrevIv().setScaleType(ImageView.ScaleType.CENTER_CROP);

        setDetailsLayout(new LinearLayout(getContext()));
        getDetailsLayout().setOrientation(LinearLayout.VERTICAL);
        getDetailsLayout().setLayoutParams(params3);
        // This object is shared by both text views. It is replaced with a new object before the
        // checkbox's negative margin is set, so that margin does not reach the text views.
        LinearLayout.LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setNameTv(new TextView(getContext()));
        getNameTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getNameTv().setMaxLines(2);
        getNameTv().setEllipsize(TextUtils.TruncateAt.END);
        getNameTv().setLayoutParams(params4);

        setDetailsTv(new TextView(getContext()));
        getDetailsTv().setSingleLine(true);
        getDetailsTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        getDetailsTv().setLayoutParams(params4);
        // A marquee scrolls only while the view is selected, so setSelected(true) is needed to
        // start it.
        getDetailsTv().setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        getDetailsTv().setSelected(true);

        setWmCheckbox(new CheckBox(getContext()));
        getWmCheckbox().setSingleLine(true);
        getWmCheckbox().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        getWmCheckbox().setText(getContext().getString(R.string.use_watermark));

        LinearLayout.LayoutParams params5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params5.topMargin = ViewUtils.dpToPx(5);
        params5.bottomMargin = ViewUtils.dpToPx(5);

        setRotationGroup(new AnimatedRadioGroup(getContext(), null));
        getRotationGroup().setSelectColor(getContext().getColor(R.color.primary_color));
        getRotationGroup().setUnselectColor(getContext().getColor(R.color.invert_text));
        // The radius is 5dp converted with the system density. For example, density 2.0 gives
        // 10px.
        getRotationGroup().setRadius(5 * Resources.getSystem().getDisplayMetrics().density);
        getRotationGroup().setOrientation(LinearLayout.HORIZONTAL);

        // The first button is kept in a variable so it can be checked and coloured as selected
        // further down.
        RadioButton radioButton1 = createRotationButton(getContext().getString(R.string.rotation_n_d, 0));
        getRotationGroup().addView(radioButton1);

        getRotationGroup().addView(
                createRotationButton(getContext().getString(R.string.rotation_n_d, 90)));
        getRotationGroup().addView(
                createRotationButton(getContext().getString(R.string.rotation_n_d, 180)));
        getRotationGroup().addView(
                createRotationButton(getContext().getString(R.string.rotation_n_d, 270)));

        // This runs after all four buttons are added, so the 0-degree button starts as the checked
        // one.
        getRotationGroup().check(radioButton1.getId());
        getRotationGroup().setLayoutParams(params5);

        // Only the first button gets the selected colour by hand; the others keep normal_text from
        // createRotationButton.
        radioButton1.setTextColor(getContext().getColor(R.color.selected_text));

        // Resulting tree: this holds layout, which holds prevIv and detailsLayout. detailsLayout
        // holds nameTv, detailsTv, wmCheckbox and rotationGroup, in that order.
        addView(layout);
        getDetailsLayout().addView(getNameTv());
        getDetailsLayout().addView(getDetailsTv());

        params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The negative start margin shifts the checkbox 6dp toward the start edge.
        params4.setMarginStart(-ViewUtils.dpToPx(6));

        getDetailsLayout().addView(getWmCheckbox(), params4);
        getDetailsLayout().addView(getRotationGroup());

        layout.addView(getPrevIv());
        layout.addView(getDetailsLayout());

        // The listener is attached last, so the initial check above does not reach the dispatcher.
        getRotationGroup().setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));
    }

    /**
     * Each button gets an equal share of the row width (width 0, weight 1), a fixed height of 32dp
     * and a 5dp end margin. Both use the system density; for example, density 3.0 gives 96px
     * height and a 15px margin. The button drawable is removed, so only the centred text shows.
     */
    public final RadioButton createRotationButton(String text) {

        LinearLayout.LayoutParams params = new LayoutParams(0,
                (int) (32 * Resources.getSystem().getDisplayMetrics().density));
        params.setMarginEnd((int)(5 * Resources.getSystem().getDisplayMetrics().density));
        params.weight = 1;
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setButtonDrawable(null);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextColor(getContext().getColor(R.color.normal_text));
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        radioButton.setText(text);
        radioButton.setLayoutParams(params);

        return radioButton;
    }

    /**
     * The view getters below return the field when it is set. Otherwise Intrinsics throws
     * UninitializedPropertyAccessException; the `throw null` after it is never reached.
     */
    public final LinearLayout getDetailsLayout() {
        LinearLayout linearLayout = this.detailsLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("detailsLayout");
        throw null;
    }

    public final TextView getDetailsTv() {
        TextView textView = this.detailsTv;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("detailsTv");
        throw null;
    }

    public final TextView getNameTv() {
        TextView textView = this.nameTv;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nameTv");
        throw null;
    }

    public final int getPageRotation() {
        return pageRotation;
    }

    public final String getPassword() {
        return password;
    }

    public final ImageView getPrevIv() {
        ImageView imageView = this.prevIv;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prevIv");
        throw null;
    }

    public final AnimatedRadioGroup getRotationGroup() {
        AnimatedRadioGroup radioGroup = this.rotationGroup;
        if (radioGroup != null) {
            return radioGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rotationGroup");
        throw null;
    }

    /**
     * Unlike getPassword, a null value here throws, so setSelectedPages must run before this is
     * read.
     */
    public final String getSelectedPages() {
        String string = this.selectedPages;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedPages");
        throw null;
    }

    public final CheckBox getWmCheckbox() {
        CheckBox checkBox = this.wmCheckbox;
        if (checkBox != null) {
            return checkBox;
        }
        Intrinsics.throwUninitializedPropertyAccessException("wmCheckbox");
        throw null;
    }

    /**
     * The setters for the views and for selectedPages reject null through checkNotNullParameter,
     * which throws.
     */
    public final void setDetailsLayout(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.detailsLayout = linearLayout;
    }

    public final void setDetailsTv(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.detailsTv = textView;
    }

    public final void setNameTv(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.nameTv = textView;
    }

    public final void setPageRotation(int i) {
        this.pageRotation = i;
    }

    /**
     * Accepts null; getPassword then returns null.
     */
    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setPrevIv(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.prevIv = imageView;
    }

    public final void setRotationGroup(AnimatedRadioGroup radioGroup) {
        Intrinsics.checkNotNullParameter(radioGroup, "<set-?>");
        this.rotationGroup = radioGroup;
    }

    public final void setSelectedPages(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.selectedPages = str;
    }

    public final void setWmCheckbox(CheckBox checkBox) {
        Intrinsics.checkNotNullParameter(checkBox, "<set-?>");
        this.wmCheckbox = checkBox;
    }
}
