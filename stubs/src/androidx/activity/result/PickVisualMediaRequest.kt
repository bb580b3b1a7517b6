// Stand-in for androidx.activity.result's PickVisualMediaRequest and its Builder.
package androidx.activity.result

/**
 * The media type is null when unset; androidx defaults to ImageAndVideo.
 */
class PickVisualMediaRequest {
    var mediaType: Any? = null

    class Builder {
        private var mediaType: Any? = null

        fun setMediaType(mediaType: Any?): Builder = apply { this.mediaType = mediaType }

        fun build(): PickVisualMediaRequest = PickVisualMediaRequest().also { it.mediaType = mediaType }
    }
}
