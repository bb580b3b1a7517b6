// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package b4;

public abstract class m {
    public void onAdFailedToShowFullScreenContent(a error) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
