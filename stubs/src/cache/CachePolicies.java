// Stand-in for Glide's DiskCacheStrategy constants (NONE).
package cache;

public final class CachePolicies {
    public static final CachePolicy defaultPolicy = new CachePolicy();
}
