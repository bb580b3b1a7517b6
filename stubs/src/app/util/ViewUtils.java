// Stand-in for Material's ViewUtils.dpToPx.
package app.util;

import android.content.res.Resources;

public final class ViewUtils {
    public static int dpToPx(int dp) {
        // Int, unlike Material's float.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
