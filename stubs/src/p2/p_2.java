// Stand-in for Glide's DiskCacheStrategy constants under their minified name.
package p2;

import cache.CachePolicy;

public final class p_2 extends CachePolicy {
    public static final CachePolicy a = new CachePolicy();
}
