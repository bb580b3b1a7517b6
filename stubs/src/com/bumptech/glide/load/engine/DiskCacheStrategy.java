// Stand-in for Glide's DiskCacheStrategy (the stand-in Glide keeps no disk cache).
package com.bumptech.glide.load.engine;

/**
 * Both constants carry no caching rules here, unlike Glide's.
 */
public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
