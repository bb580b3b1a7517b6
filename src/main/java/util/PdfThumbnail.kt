package util

import android.graphics.Bitmap

/** A PDF's first-page thumbnail and its page count. */
class PdfThumbnail(bitmap: Bitmap, pageCount: Int) : app.model.MenuItem(bitmap, pageCount) {
    val bitmap get() = first as Bitmap
    val pageCount get() = second as Int
}
