package app.convert.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.ConvertConfig;

import binding.ConvertBinding;

public final class WatermarkVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final ConvertConfig config;
    public final ConvertBinding binding;

    public WatermarkVisibilityListener(ConvertConfig convertConfig, ConvertBinding convertBinding) {
        this.config = convertConfig;
        this.binding = convertBinding;
    }


    /**
     * The two position seek bars and their labels are hidden or shown together, and while gone
     * they take no layout space.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = ConvertConfig.STABLE;
        ConvertConfig convertConfig = this.config;
        Intrinsics.checkNotNullParameter(convertConfig, "this$0");
        ConvertBinding convertBinding = this.binding;
        Intrinsics.checkNotNullParameter(convertBinding, "$this_with");
        // Position controls are hidden while the button is checked
        BaseConverterActivity.setVisibility(z ? View.GONE : View.VISIBLE, convertBinding.wmVcpTv, convertBinding.wmHzpTv, convertBinding.wmHpSeekbar, convertBinding.wmVpSeekbar);
    }
}
