// Stand-in for androidx.fragment's FragmentStrictMode: its default policy.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    public static Policy defaultPolicy = new Policy();

    public static final class Policy {
    }
}
