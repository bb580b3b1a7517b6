// Stand-in for Google Mobile Ads' FullScreenContentCallback as the app extends it: runAction is the dismissal.
package fullscreen;

public abstract class ContentCallback extends b4.m {
    public abstract void runAction();

    @Override
    public void onAdDismissedFullScreenContent() {
        runAction();
    }
}
