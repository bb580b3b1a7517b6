// Stand-in for androidx.fragment's FragmentStrictMode (renamed): its default policy.
package strictmode;

public final class StrictModeConfig {
    public static StrictModePolicy defaultPolicy = new StrictModePolicy();
}
