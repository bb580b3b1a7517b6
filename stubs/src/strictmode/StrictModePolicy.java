// Stand-in for androidx.fragment's FragmentStrictMode.Policy (renamed).
package strictmode;

public class StrictModePolicy {
}
