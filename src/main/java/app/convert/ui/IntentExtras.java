/*
 * Static helpers over Android 13 APIs: class-typed reads of Parcelable list extras under the keys
 * "list", "pdf_configs" and "uris", and registration of a back callback with an
 * OnBackInvokedDispatcher. Each getter returns null when its extra or bundle entry is missing.
 */
package app.convert.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.task.BackCallback;
import model.PdfConfig;

import java.util.ArrayList;

public abstract class IntentExtras {
    /**
     * Plain cast; an object that is not an OnBackInvokedCallback throws ClassCastException.
     */
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static ArrayList<Uri> getUriList(Intent intent) {
        return intent.getParcelableArrayListExtra("list", Uri.class);
    }

    public static ArrayList<Uri> getUriListFromBundle(Bundle bundle) {
        return bundle.getParcelableArrayList("list", Uri.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // PRIORITY_OVERLAY puts this callback ahead of default-priority ones, so it receives back
        // events first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback);
    }

    public static ArrayList getPdfConfigs(Intent intent) {
        return intent.getParcelableArrayListExtra("pdf_configs", PdfConfig.class);
    }

    public static ArrayList<Uri> getUris(Intent intent) {
        return intent.getParcelableArrayListExtra("uris", Uri.class);
    }
}
