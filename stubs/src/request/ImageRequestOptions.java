// Stand-in for Glide's RequestOptions.
package request;

import cache.CachePolicy;

public class ImageRequestOptions {
    public ImageRequestOptions withCachePolicy(CachePolicy policy) {
        return this;
    }
}
