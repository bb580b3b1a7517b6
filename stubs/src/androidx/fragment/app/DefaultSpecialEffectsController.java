// Stand-in for androidx.fragment's DefaultSpecialEffectsController: an animation's completion signal.
package androidx.fragment.app;

public class DefaultSpecialEffectsController {
    public static class AnimationInfo {
        public void completeSpecialEffect() {
        }
    }
}
