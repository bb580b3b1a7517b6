// Stand-in for androidx.fragment's FragmentManager (renamed): the logging switch and an (empty) fragment store.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class m0_2 {
    public final Store c = new Store();

    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public static final class Store {
        public List q() {
            return new ArrayList();
        }
    }
}
