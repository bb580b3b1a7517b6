// Stand-in for the colour picker popup's live update: the indicator and hex text follow the colour.
package top.defaults.colorpicker;

import android.view.View;
import android.widget.TextView;

public final class ColorPickerChangeListener implements ColorObserver {
    private final ColorPickerPopup dialog;
    private final View indicator;
    private final TextView hex;

    public ColorPickerChangeListener(ColorPickerPopup dialog, View indicator, TextView hex) {
        this.dialog = dialog;
        this.indicator = indicator;
        this.hex = hex;
    }

    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        if (dialog.showIndicator) indicator.setBackgroundColor(color);
        if (dialog.showValue) hex.setText(ColorPickerPopup.colorHex(color));
    }
}
