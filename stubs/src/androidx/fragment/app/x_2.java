// Stand-in for androidx.fragment's FragmentActivity (renamed): C is its controller, whose k is the host.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class x_2 extends ComponentActivity {
    public final n_2 C = new n_2(new w_2());
}
