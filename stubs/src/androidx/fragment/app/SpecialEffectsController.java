// Stand-in for androidx.fragment's SpecialEffectsController.
package androidx.fragment.app;

public class SpecialEffectsController {
    public static class Operation {
    }
}
