// Stand-in for Glide's Key.
package com.bumptech.glide.load;

/**
 * Declares no methods, unlike Glide's Key, which requires updateDiskCacheKey, equals and hashCode.
 */
public interface Key {
}
