// Stand-in for Google Play services' Preconditions.
package g8;

import android.os.Looper;

public final class a_2 {
    public static void h(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }

    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
