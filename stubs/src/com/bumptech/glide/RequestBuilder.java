// Stand-in for Glide's RequestBuilder: decodes a File, Uri, Bitmap or drawable id into the ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class RequestBuilder {
    public final Context context;
    private Object model;
    private boolean centerCrop;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> type, Context context) {
        this.context = context;
    }

    public RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /**
     * This stub ignores the cache strategy, options, theme and signature, so nothing is cached and
     * no request option takes effect.
     */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) { return this; }

    public RequestBuilder apply(RequestOptions options) { return this; }

    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder theme(Resources.Theme theme) { return this; }

    public RequestBuilder signature(Key signature) { return this; }

    /**
     * This stub decodes on the calling thread and sets the image before returning; Glide loads
     * asynchronously and sets the image later.
     */
    public void into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object source = model;
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else if (source instanceof File) {
            view.setImageBitmap(decode(() -> new FileInputStream((File) source)));
        } else if (source instanceof Uri) {
            view.setImageBitmap(decode(() -> context.getContentResolver().openInputStream((Uri) source)));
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
