// Stand-in for androidx.activity's API 33 back callback: runs its action on back.
package app.task;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    private final Runnable action;

    public BackCallback(Runnable action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
