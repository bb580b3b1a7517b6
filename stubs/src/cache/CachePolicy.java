// Stand-in for Glide's DiskCacheStrategy (the stand-in Glide keeps no disk cache).
package cache;

public class CachePolicy {
}
