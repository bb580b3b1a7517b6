// Stand-in for Google Mobile Ads' utility: no extra value is built.
package common;

import android.content.Context;

public final class AdUtil {
    public String buildExtraValue(Context context, String key) {
        return "";
    }
}
