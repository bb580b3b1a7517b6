// Stand-in for Glide's LifecycleRequestManagerRetriever: a request manager for a fragment.
package com.bumptech.glide.manager;

import android.content.Context;
import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;

public final class k_2 {
    public o_2 a(Context context, b_2 glide, androidx.lifecycle.LifecycleRegistry lifecycle, androidx.fragment.app.FragmentManager childManager, boolean visible) {
        return new o_2(glide, context);
    }
}
