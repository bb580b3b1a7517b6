/*
 * Builds app-wide static settings once, when the class loads: an output folder path inside the
 * shared Pictures directory, the device's default locale, and a language code that other code may
 * reassign.
 */
package app.pdf;

import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class AppConstants {

    public static Locale locale;
    public static final String outputDir;
    public static String languageCode = "df";

    static {
        StringBuilder outputPath = new StringBuilder();
        // The output folder is this public path followed by "/PDF To Image"; no directory is
        // created here.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        outputPath.append(path);
        outputPath .append("/PDF To Image");
        outputDir = outputPath.toString();

        Locale primaryLocale = Locale.getDefault();
        // This throws if the platform reports no default locale.
        Intrinsics.checkNotNullExpressionValue(primaryLocale, "getDefault(...)");
        locale = primaryLocale;
    }
}
