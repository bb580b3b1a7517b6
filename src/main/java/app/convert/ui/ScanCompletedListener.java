/*
 * Callback for MediaScannerConnection that logs each scanned file's path at debug level under the
 * activity's tag.
 */
package app.convert.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.act.Convert2;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Convert2 activity;

    public ScanCompletedListener(Convert2 convert2) {
        this.activity = convert2;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = Convert2.DEFAULT_FLAG;
        Convert2 convert2 = this.activity;
        Intrinsics.checkNotNullParameter(convert2, "this$0");
        // A scan of "/x/p1.jpg" logs "Scan completed with path: /x/p1.jpg"; the URI argument is
        // not logged.
        StringBuilder sb = new StringBuilder("Scan completed with path: ");
        sb.append(str);
        String sb2 = sb.toString();
        String tag = convert2.tag;
        Log.d(tag, sb2);
    }
}
