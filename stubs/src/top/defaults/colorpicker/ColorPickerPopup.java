// Stand-in for the colour picker's ColorPickerPopup, shown in an AlertDialog, and its Builder: the popup's settings.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public final class ColorPickerPopup {
    public final Context context;
    public final int initialColor;
    public final boolean enableBrightness;
    public final boolean enableAlpha;
    public final String okTitle;
    public final String cancelTitle;
    public final boolean showIndicator;
    public final boolean showValue;
    /**
     * Unlike the library's popup, which shows in a PopupWindow, this stub keeps an AlertDialog.
     */
    public AlertDialog dialog;

    public ColorPickerPopup(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        enableBrightness = builder.enableBrightness;
        enableAlpha = builder.enableAlpha;
        okTitle = builder.okTitle;
        cancelTitle = builder.cancelTitle;
        showIndicator = builder.showIndicator;
        showValue = builder.showValue;
    }

    public static String colorHex(int color) {
        return String.format("#%02X%02X%02X%02X", Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static final class Builder {
        public final Context context;
        public int initialColor;
        public boolean enableBrightness = true;
        public boolean enableAlpha;
        public String okTitle = "OK";
        public String cancelTitle = "Cancel";
        public boolean showIndicator = true;
        public boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
