// Stand-in for Glide's AndroidResourceSignature.
package app.signature;

import app.key.CacheKey;

public final class UiModeKey implements CacheKey {
    public final int uiMode;
    public final CacheKey key;

    public UiModeKey(int uiMode, CacheKey key) {
        this.uiMode = uiMode;
        this.key = key;
    }
}
