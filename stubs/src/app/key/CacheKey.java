// Stand-in for Glide's Key.
package app.key;

public interface CacheKey {
}
