// Stand-in for Glide's FrameWaiter: nothing waits for a first frame here.
package com.bumptech.glide.manager;

import android.app.Activity;

public final class FrameWaiter {
    /**
     * Does nothing here, where Glide may register a first-frame waiter.
     */
    public void registerSelf(Activity activity) {}
}
