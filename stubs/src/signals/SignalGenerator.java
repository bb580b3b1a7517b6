// Stand-in for Google Mobile Ads' signal generator: no monitor is kept.
package signals;

import android.content.Context;

import com.google.android.gms.internal.ads.gv;
import com.google.android.gms.internal.ads.ww0;
import dynamic.Wrapper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignalGenerator {
    public final AtomicBoolean queried = new AtomicBoolean();
    public final AtomicInteger counter = new AtomicInteger();
    public boolean addCounter;
    public boolean addExtra;
    public String counterKey;
    public String extraKey;
    public String extraValue;
    public Context context;
    public Params params;

    public static ww0 createMonitor(Wrapper wrapper, gv request) {
        return null;
    }

    public static final class Params {
        public String key;
    }
}
