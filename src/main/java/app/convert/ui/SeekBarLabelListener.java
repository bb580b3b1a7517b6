/*
 * Keeps the labels beside the six seek bars of the convert screen in step with their progress.
 * Each change is matched by identity against the binding's seek bars, and the matching label
 * receives a string resource formatted with the progress. The size label's wording depends on
 * whether the image watermark container is visible.
 */
package app.convert.ui;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.R;
import com.solrania.pdftojpg.act.ConvertConfig;

public final class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {

    public final ConvertConfig config;

    public SeekBarLabelListener(ConvertConfig convertConfig) {
        this.config = convertConfig;
    }


    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = ConvertConfig.STABLE;
        ConvertConfig convertConfig = this.config;
        // areEqual falls back to equals, which for views means the same instance, so only seek
        // bars from the current binding match; the first match returns, and an unknown seek bar
        // changes nothing.
        if (Intrinsics.areEqual(convertConfig.getBinding().qualitySeekbar, seekBar)) {
            TextView textView = convertConfig.getBinding().qualityTv;
            // The from-user flag is ignored, so labels also update when progress is set from code;
            // for example, a progress of 75 is formatted into quality_d.
            String string = convertConfig.getString(R.string.quality_d, new Object[]{Integer.valueOf(i)});
            textView.setText(string);
            return;
        }
        if (Intrinsics.areEqual(convertConfig.getBinding().wmAlphaSeekbar, seekBar)) {
            TextView textView2 = convertConfig.getBinding().wmAlphaTv;
            String string2 = convertConfig.getString(R.string.transparency_d, new Object[]{Integer.valueOf(i)});
            textView2.setText(string2);
            return;
        }
        if (Intrinsics.areEqual(convertConfig.getBinding().wmRotateSeekbar, seekBar)) {
            TextView textView3 = convertConfig.getBinding().wmRotateTv;
            String string3 = convertConfig.getString(R.string.rotation_d, new Object[]{Integer.valueOf(i)});
            textView3.setText(string3);
            return;
        }
        if (Intrinsics.areEqual(convertConfig.getBinding().wmVpSeekbar, seekBar)) {
            // The vertical seek bar's label is wmVcpTv and the horizontal one's is wmHzpTv, so
            // these pairings must stay as written.
            TextView textView4 = convertConfig.getBinding().wmVcpTv;
            String string4 = convertConfig.getString(R.string.vertical_position_d, new Object[]{Integer.valueOf(i)});
            textView4.setText(string4);
            return;
        }
        if (Intrinsics.areEqual(convertConfig.getBinding().wmHpSeekbar, seekBar)) {
            TextView textView5 = convertConfig.getBinding().wmHzpTv;
            String string5 = convertConfig.getString(R.string.horizontal_position_d, new Object[]{Integer.valueOf(i)});
            textView5.setText(string5);
            return;
        }
        if (Intrinsics.areEqual(convertConfig.getBinding().wmTextImageSizeSeekbar, seekBar)) {
            TextView textView6 = convertConfig.getBinding().wmTextImageSizeTv;
            View view = convertConfig.getBinding().wmImageContainer;
            Intrinsics.checkNotNullExpressionValue(view, "wmImageContainer");
            // Visibility 0 is View.VISIBLE; a hidden or gone image container means a text
            // watermark, so the same progress is shown with the text size string.
            if (view.getVisibility() == 0) {
                String string6 = convertConfig.getString(R.string.wm_image_size_d, new Object[]{Integer.valueOf(i)});
                textView6.setText(string6);
            } else {
                String string7 = convertConfig.getString(R.string.wm_text_size_d, new Object[]{Integer.valueOf(i)});
                textView6.setText(string7);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
