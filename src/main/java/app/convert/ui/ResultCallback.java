/*
 * Adapts the three launchers of BaseConverterActivity to its hooks and picks the result type by
 * kind: 0 expects a single Uri, 1 a list of Uris, and any other value an ActivityResult. Every
 * branch first takes the front of the owner's pendingPages as the page number and removes it, so
 * results pair with page requests in the order they were queued.
 */
package app.convert.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards activity results to the owning activity, consuming the first pending page index.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final BaseConverterActivity owner;

  public ResultCallback(BaseConverterActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) result;
                BaseConverterActivity baseConverterActivity = owner;
                Intrinsics.checkNotNullParameter(baseConverterActivity, "this$0");
                ArrayList requirePage = baseConverterActivity.pendingPages;
                // For example, pendingPages [3, 5] gives page 3 and leaves [5]; an empty queue
                // gives page 0 and removes nothing.
                int page = requirePage.size() > 0 ? ((Number) requirePage.get(0)).intValue() : 0;
                if (requirePage.size() > 0) {
                    requirePage.remove(0);
                }
                baseConverterActivity.onImagePicked(page, uri);
                break;
            }
            case 1: {
                List uris = (List) result;
                BaseConverterActivity baseConverterActivity2 = owner;
                Intrinsics.checkNotNullParameter(baseConverterActivity2, "this$0");
                ArrayList requirePage2 = baseConverterActivity2.pendingPages;
                int page2 = requirePage2.size() > 0 ? ((Number) requirePage2.get(0)).intValue() : 0;
                if (requirePage2.size() > 0) {
                    requirePage2.remove(0);
                }
                baseConverterActivity2.onImagesPicked(page2, uris);
                break;
            }
            default: {
                ActivityResult intentResult = (ActivityResult) result;
                BaseConverterActivity baseConverterActivity3 = owner;
                Intrinsics.checkNotNullParameter(baseConverterActivity3, "this$0");
                ArrayList requirePage3 = baseConverterActivity3.pendingPages;
                int page3 = requirePage3.size() > 0 ? ((Number) requirePage3.get(0)).intValue() : 0;
                if (requirePage3.size() > 0) {
                    requirePage3.remove(0);
                }
                // The result code and data intent are unpacked, so the hook never handles
                // ActivityResult itself.
                baseConverterActivity3.onActivityResultCode(page3, intentResult.getResultCode(), intentResult.getData());
                break;
            }
        }
    }
}
