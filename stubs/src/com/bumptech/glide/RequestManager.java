// Stand-in for Glide's RequestManager: the Glide instance and context that builders start from.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    public final b_2 k;
    public final Context l;

    public RequestManager(b_2 glide, Context context) {
        this.k = glide;
        this.l = context;
    }
}
