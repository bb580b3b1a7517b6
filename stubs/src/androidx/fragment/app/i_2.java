// Stand-in for a renamed androidx.fragment animation-effect completion signal.
package androidx.fragment.app;

public class i_2 {
    public void b() {
    }
}
