// Stand-in for androidx.fragment.app.strictmode's Violation.
package strictmode;

public class Violation extends RuntimeException {
}
