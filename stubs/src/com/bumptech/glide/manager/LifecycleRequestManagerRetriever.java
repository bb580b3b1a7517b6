// Stand-in for Glide's LifecycleRequestManagerRetriever: a request manager for a fragment.
package com.bumptech.glide.manager;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class LifecycleRequestManagerRetriever {
    public RequestManager getOrCreate(Context context, Glide glide, androidx.lifecycle.LifecycleRegistry lifecycle,
            androidx.fragment.app.FragmentManager childFragmentManager, boolean isParentVisible) {
        // Unlike Glide, this ignores the lifecycle and never reuses a manager.
        return new RequestManager(glide, context);
    }
}
