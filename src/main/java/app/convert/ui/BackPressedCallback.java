/*
 * Routes the system back press to BaseConverterActivity.handleBack, which Convert2 overrides with
 * handleClose.
 */
package app.convert.ui;

import androidx.activity.OnBackPressedCallback;

/** Hands a back press to the activity's back hook. */
public final class BackPressedCallback extends OnBackPressedCallback {
    private final BaseConverterActivity activity;

    public BackPressedCallback(BaseConverterActivity activity) {
        // Created enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBack();
    }
}
