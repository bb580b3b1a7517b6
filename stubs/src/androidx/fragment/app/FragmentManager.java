// Stand-in for androidx.fragment's FragmentManager: the logging switch and an (empty) fragment store.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final FragmentStore mFragmentStore = new FragmentStore();

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public static final class FragmentStore {
        public List getFragments() {
            // This stub always gives an empty list; androidx lists the fragments that were added.
            return new ArrayList();
        }
    }
}
