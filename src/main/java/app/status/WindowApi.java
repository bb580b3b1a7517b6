/*
 * Each method calls a platform API that exists only on newer Android releases, so callers must
 * check the SDK level first, or the class or method lookup fails at runtime. The remaining methods
 * simply construct or forward to the platform objects they name.
 */
package app.status;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

/** Thin wrappers around newer platform APIs. */
public abstract class WindowApi {
    public static int getSdkExtensionVersionR() {
        // Reads the extension version for the API 30 (R) SDK extension.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static WindowInsetsAnimation.Bounds createBounds(
            Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own package, and pid 0 with maxNum 0 asks for every
        // recorded exit reason.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static void doNothing() {}
}
