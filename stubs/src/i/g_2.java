// Stand-in for Google Mobile Ads' background app-open load task: it answers "no fill".
package i;

import android.content.Context;

import b4.b;
import b4.f_2;
import b4.n;

public final class g_2 implements Runnable {
    public final b callback;

    public g_2(Context context, String adUnitId, f_2 request, b callback, int kind, int unused) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdFailedToLoad(new n(3, "No fill."));
    }
}
