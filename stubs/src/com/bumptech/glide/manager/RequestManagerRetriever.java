// Stand-in for Glide's RequestManagerRetriever: request managers for a context, activity or fragment.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.collection.ArrayMap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import java.util.List;

public final class RequestManagerRetriever {
    public final ArrayMap<Object, Object> tempViewToSupportFragment = new ArrayMap<>();
    public final FrameWaiter frameWaiter = new FrameWaiter();
    public final LifecycleRequestManagerRetriever lifecycleRequestManagerRetriever = new LifecycleRequestManagerRetriever();

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Maps each fragment's root view to its fragment.
    public static void findAllSupportFragmentsWithViews(List<?> topLevelFragments, ArrayMap<Object, Object> result) {
        // Unlike Glide, child fragments are not searched here, and a null list throws.
        for (Object item : topLevelFragments) {
            Fragment fragment = (Fragment) item;
            if (fragment != null && fragment.mView != null) result.put(fragment.mView, fragment);
        }
    }

    public RequestManager get(Context context) {
        // Always uses the application context, even for an activity, unlike Glide.
        return new RequestManager(Glide.get(context), context.getApplicationContext());
    }

    public RequestManager get(FragmentActivity activity) {
        return new RequestManager(Glide.get(activity), activity);
    }
}
