// Stand-in for a class in Glide's package that holds helpers: ViewBindings.findChildViewById and the
// media-store refresh after a file is deleted.
package com.bumptech.glide;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    public static View o(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    // Scanning a path that no longer exists removes it from the media store.
    public static void l(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
