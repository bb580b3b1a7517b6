// Stand-in for Glide's ApplicationVersionSignature (its package-name-to-key map).
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;
import java.util.concurrent.ConcurrentHashMap;

public final class ApplicationVersionSignature {
    /**
     * Glide's obtain fills this map, and nothing here does.
     */
    public static final ConcurrentHashMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();
}
