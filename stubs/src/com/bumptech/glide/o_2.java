// Stand-in for Glide's RequestManager under its minified name.
package com.bumptech.glide;

import android.content.Context;

public final class o_2 extends RequestManager {
    public o_2(b_2 glide, Context context) {
        super(glide, context);
    }
}
