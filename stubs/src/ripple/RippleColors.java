// Stand-in for Material's RippleUtils.sanitizeRippleDrawableColor.
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleColors {
    public static ColorStateList toRippleColor(ColorStateList color) {
        return color != null ? color : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
