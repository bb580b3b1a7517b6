// Stand-in for the colour picker's ColorPickerPopup.Builder: the popup's settings.
package picker;

import android.content.Context;

public final class ColorPickerBuilder {
    public final Context context;
    public int initialColor;
    public boolean enableBrightness = true;
    public boolean enableAlpha;
    public String okTitle = "OK";
    public String cancelTitle = "Cancel";
    public boolean showIndicator = true;
    public boolean showValue = true;

    public ColorPickerBuilder(Context context) {
        this.context = context;
    }
}
