// Stand-in for androidx.fragment's Fragment, with the fields Glide's fragment lookup reads.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;

public class Fragment {
    public FragmentHostCallback mHost;
    public LifecycleRegistry mLifecycleRegistry;
    public View mView;
    private final FragmentManager childManager = new FragmentManager();

    public Context getContext() {
        return mHost == null ? null : mHost.mActivity;
    }

    public FragmentManager getChildFragmentManager() {
        return childManager;
    }

    public boolean isAdded() {
        return mHost != null;
    }

    public boolean isHidden() {
        // This stub always gives false; androidx gives whether the fragment was hidden.
        return false;
    }
}
