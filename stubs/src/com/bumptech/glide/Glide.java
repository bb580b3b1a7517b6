// Stand-in for Glide's Glide: the one instance and its request-manager retriever.
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static Glide instance;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide();
        return instance;
    }
}
