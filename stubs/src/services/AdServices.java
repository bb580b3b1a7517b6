// Stand-in for Google Mobile Ads' service registry: errors are logged.
package services;

import android.util.Log;

import common.AdUtil;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final AdUtil util = new AdUtil();

    public static final class ErrorReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }

        public void reportAlways(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
