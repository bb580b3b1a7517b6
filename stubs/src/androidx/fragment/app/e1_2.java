// Stand-in for androidx.fragment's SpecialEffectsController.Operation (renamed).
package androidx.fragment.app;

public class e1_2 {
}
