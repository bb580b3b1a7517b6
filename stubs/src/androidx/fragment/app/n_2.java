// Stand-in for a holder class (FragmentController-like) that serves several roles: k is the object it was made with.
package androidx.fragment.app;

public final class n_2 {
    public final Object k;

    public n_2(Object k) {
        this.k = k;
    }
}
