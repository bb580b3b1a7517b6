// Stand-in for Glide's ObjectKey.
package app.signature;

import app.key.CacheKey;

public final class TextKey implements CacheKey {
    public final Object value;

    public TextKey(Object value) {
        this.value = value;
    }
}
