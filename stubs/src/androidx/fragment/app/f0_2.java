// Stand-in for a renamed OnBackPressedCallback of the fragment library: hands the back press to the activity's back hook.
package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import app.convert.ui.BaseConverterActivity;

public final class f0_2 extends OnBackPressedCallback {
    private final BaseConverterActivity activity;

    public f0_2(BaseConverterActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.handleBack();
    }
}
