// Stand-in for Glide's AndroidResourceSignature.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

/**
 * Has no equals or hashCode, unlike Glide's.
 */
public final class AndroidResourceSignature implements Key {
    public final int nightMode;
    public final Key applicationVersion;

    public AndroidResourceSignature(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }
}
