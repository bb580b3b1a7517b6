/*
 * Runs a two-step hand-off for the ConvertConfig screen. Mode 0 is meant for a background thread:
 * it polls the activity's adLoading flag every 500 ms, and once the flag is false it posts a new
 * instance in mode 1 to the UI thread. Mode 1 then either shows the loaded interstitial or submits
 * directly, and closes the progress dialog in both cases.
 */
package app.convert.ui;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.ConvertConfig;

import app.dialog.BottomDialog;

public final class ConvertDelayTask implements Runnable {

    public final int mode;

    public final ConvertConfig activity;

    public final BottomDialog dialog;

    public ConvertDelayTask(ConvertConfig convertConfig, BottomDialog bottomDialog, int mode) {
        this.mode = mode;
        this.activity = convertConfig;
        this.dialog = bottomDialog;
    }

    @Override
    public final void run() {
        try {
            int mode = this.mode;
            BottomDialog bottomDialog = this.dialog;
            ConvertConfig convertConfig = this.activity;
            switch (mode) {
                case 0: {
                    // Reading the static field makes sure the class is initialized.
                    int ignored = ConvertConfig.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(convertConfig, "this$0");
                    Intrinsics.checkNotNullParameter(bottomDialog, "$bottomPD");
                    // Waits until the activity is no longer busy, then continues on the UI thread.
                    while (convertConfig.adLoading) {
                        Thread.sleep(500);
                    }
                    // A fresh task with the same activity and dialog but mode 1 continues the
                    // work, because the view calls below must run on the UI thread.
                    convertConfig.runOnUiThread(new ConvertDelayTask(convertConfig, bottomDialog, 1));
                    return;
                }
                default: {
                    int ignored = ConvertConfig.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(convertConfig, "this$0");
                    Intrinsics.checkNotNullParameter(bottomDialog, "$bottomPD");
                    // Whether interstitialAd is null decides between showAd(1) and submit(); the
                    // dialog is dismissed after either one.
                    if (convertConfig.interstitialAd != null) {
                        convertConfig.showAd(1);
                    } else {
                        convertConfig.submit();
                    }
                    bottomDialog.dismiss();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an InterruptedException from sleep, pass out of run()
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
