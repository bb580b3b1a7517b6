// Stand-in for Google Mobile Ads' client logger.
package common;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
