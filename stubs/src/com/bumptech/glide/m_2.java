// Stand-in for Glide's RequestBuilder under its minified name.
package com.bumptech.glide;

import android.content.Context;
import request.ImageRequestOptions;

public final class m_2 extends RequestBuilder {
    public m_2(Glide glide, RequestManager manager, Class<?> type, Context context) {
        super(glide, manager, type, context);
    }

    @Override
    public m_2 z(Object model) {
        super.z(model);
        return this;
    }

    public m_2 u(ImageRequestOptions options) { return this; }
}
