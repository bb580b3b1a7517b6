/*
 * An ImageView subclass whose setBitmap just hands the page bitmap to setImageBitmap.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

/** Page thumbnail in the Preview grid. */
class ThumbnailView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    fun setBitmap(bitmap: Bitmap) = setImageBitmap(bitmap)
}
