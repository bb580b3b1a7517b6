// Stand-in for androidx.fragment's Fragment (renamed; minified members).
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.t_2;

public class u_2 {
    public w_2 C;
    public t_2 W;
    public View O;
    private final m0_2 childManager = new m0_2();

    public Context h() {
        return C == null ? null : (Context) C.O;
    }

    public m0_2 f() {
        return childManager;
    }

    public boolean o() {
        return C != null;
    }

    public boolean p() {
        return false;
    }
}
