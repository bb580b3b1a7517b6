// Stand-in for Glide's RequestBuilder: decodes a File, Uri, Bitmap or drawable id into the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import app.key.CacheKey;
import cache.CachePolicy;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class RequestBuilder {
    public final Context K;
    private Object model;
    private boolean centerCrop;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> type, Context context) {
        this.K = context;
    }

    public RequestBuilder z(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder d(CachePolicy policy) { return this; }

    public RequestBuilder o() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder p(Resources.Theme theme) { return this; }

    public RequestBuilder n(CacheKey signature) { return this; }

    public void x(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object source = model;
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else if (source instanceof File) {
            view.setImageBitmap(decode(() -> new FileInputStream((File) source)));
        } else if (source instanceof Uri) {
            view.setImageBitmap(decode(() -> K.getContentResolver().openInputStream((Uri) source)));
        } else {
            view.setImageDrawable(null);
        }
    }

    // Downsamples so the longer side stays within 1024 px; null when the source cannot be read.
    private static Bitmap decode(Callable<InputStream> opener) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = opener.call()) { BitmapFactory.decodeStream(in, null, options); }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1024) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            try (InputStream in = opener.call()) { return BitmapFactory.decodeStream(in, null, options); }
        } catch (Exception e) {
            return null;
        }
    }
}
