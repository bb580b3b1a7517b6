package model

import android.graphics.Bitmap

/** One page of the Preview grid; bitmap holds its thumbnail once rendered. */
class PageItem(@JvmField val pageIndex: Int) {
    @JvmField var selected = false
    @JvmField var bitmap: Bitmap? = null
    @JvmField var loaded = false
}
