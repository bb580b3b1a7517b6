// Stand-in for Google Mobile Ads' client logger (as used by initialisation).
package adsutil;

import common.AdLog;

public final class AdsLog {
    public static void logInfo(String message) {
        AdLog.log(message);
    }

    public static void logWarning(String message, Throwable error) {
        AdLog.error(message, error);
    }

    public static void logError(String message, Throwable error) {
        AdLog.error(message, error);
    }
}
