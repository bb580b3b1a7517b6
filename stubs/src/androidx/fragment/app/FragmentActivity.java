// Stand-in for androidx.fragment's FragmentActivity: mFragments is its controller, whose k is the host.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    public final n_2 mFragments = new n_2(new FragmentHostCallback());
}
