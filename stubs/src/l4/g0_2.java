// Stand-in for Google Mobile Ads' client logger.
package l4;

import common.AdLog;

public final class g0_2 {
    public static void l(String message, Throwable error) {
        AdLog.error(message, error);
    }
}
