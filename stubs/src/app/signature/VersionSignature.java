// Stand-in for Glide's ApplicationVersionSignature (its package-name-to-key map).
package app.signature;

import app.key.CacheKey;
import java.util.concurrent.ConcurrentHashMap;

public final class VersionSignature {
    public static final ConcurrentHashMap<String, CacheKey> KEYS = new ConcurrentHashMap<>();
}
