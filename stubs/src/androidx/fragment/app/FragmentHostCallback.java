// Stand-in for androidx.fragment's FragmentHostCallback: its fragment manager and host activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentHostCallback {
    public final FragmentManager mFragmentManager = new FragmentManager();
    public Activity mActivity;
}
