// Stand-in for androidx.fragment.app.strictmode's Violation.
package androidx.fragment.app.strictmode;

public class Violation extends RuntimeException {
}
