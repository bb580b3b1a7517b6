// Stand-in for androidx.fragment's FragmentHostCallback (renamed): R the fragment manager, O the host activity.
package androidx.fragment.app;

public class w_2 {
    public final m0_2 R = new m0_2();
    public Object O;
}
