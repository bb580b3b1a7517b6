// Stand-in for Glide's RequestManagerRetriever: request managers for a context, activity or fragment.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.collection.ArrayMap;
import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;
import java.util.List;

public final class m_2 {
    public final ArrayMap<Object, Object> m = new ArrayMap<>();
    public final FrameWaiter n = new FrameWaiter();
    public final k_2 o = new k_2();

    public static Activity a(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // Maps each fragment's root view to its fragment.
    public static void b(List<?> fragments, ArrayMap<Object, Object> map) {
        for (Object item : fragments) {
            Fragment fragment = (Fragment) item;
            if (fragment != null && fragment.mView != null) map.put(fragment.mView, fragment);
        }
    }

    public o_2 c(Context context) {
        return new o_2(b_2.a(context), context.getApplicationContext());
    }

    public o_2 d(FragmentActivity activity) {
        return new o_2(b_2.a(activity), activity);
    }

    public static final class FrameWaiter {
        public void a(Activity activity) {}
    }
}
