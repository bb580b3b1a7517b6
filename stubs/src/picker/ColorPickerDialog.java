// Stand-in for the colour picker's ColorPickerPopup, shown in an AlertDialog.
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public final class ColorPickerDialog {
    public final Context context;
    public final int initialColor;
    public final boolean enableBrightness;
    public final boolean enableAlpha;
    public final String okTitle;
    public final String cancelTitle;
    public final boolean showIndicator;
    public final boolean showValue;
    public AlertDialog dialog;

    public ColorPickerDialog(ColorPickerBuilder builder) {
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
}
