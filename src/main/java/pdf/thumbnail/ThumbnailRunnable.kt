/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that action
 * expects. Kinds 0 and 1 pass index and payload on to a deliver call. Kind 2 hands a Throwable to
 * the billing listener's onBillingError. Kind 3 renders a page thumbnail, stores it on the adapter
 * item and posts a new instance with kind 4 to the main looper. Kind 4, like any other unmatched
 * kind, falls to the else branch, which puts that bitmap into the view holder at the same
 * position.
 */
package pdf.thumbnail

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PageSelectAdapter
import app.adapter.PageViewHolder
import billing.BillingProcessor
import com.solrania.pdftojpg.act.Preview

// Runs one of several deferred actions; [kind] selects which one.
class ThumbnailRunnable(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Each branch casts target and payload without checking, so a kind paired with the wrong
        // objects throws ClassCastException.
        when (kind) {
            0 -> (target as Adapter).callback.deliver(index, payload)
            1 -> (target as Notifier).deliver(index, payload)
            2 -> {
                val processor = target as BillingProcessor
                val err = payload as Throwable
                // Here index is passed as the first argument of onBillingError rather than being
                // used as a list position.
                processor.listener.onBillingError(index, err)
            }
            3 -> {
                // Renders the page thumbnail, stores it on the item and hands it to the list on the main thread.
                val host = target as PageSelectAdapter
                val recyclerView = payload as RecyclerView
                val renderer = host.pdfRenderer
                val items = host.items

                val bmp: Bitmap
                if (renderer != null) {
                    val pdfPage = renderer.openPage(items[index].pageIndex)
                    try {
                        val ratio = pdfPage.width.toFloat() / pdfPage.height
                        // The height is capped at the page's own height and at 120 dp, and the
                        // width keeps the page's aspect ratio; at density 2.0 a 612x792 page gives
                        // min(792, 240) = 240 and round(240 * 0.7727) = 185, so the bitmap is
                        // 185x240.
                        val sampleSize = minOf(pdfPage.height, (120 * Resources.getSystem().displayMetrics.density).toInt())
                        bmp = Bitmap.createBitmap(Math.round(sampleSize * ratio), sampleSize, Bitmap.Config.ARGB_8888)
                        // A new bitmap starts fully transparent, so pages without their own
                        // background would otherwise show through.
                        bmp.eraseColor(Color.WHITE)
                        pdfPage.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    } finally {
                        // PdfRenderer allows only one open page at a time, so close it before the
                        // next render, also when this one fails.
                        pdfPage.close()
                    }
                } else {
                    // No PdfRenderer available: render through Pdfium instead
                    val pdfiumCore = (host.context as Preview).pdfiumCore
                    val pageIndex = items[index].pageIndex
                    // Pdfium needs the page opened before its size can be read or the page
                    // rendered.
                    pdfiumCore.openPage(host.pdfDocument, pageIndex)
                    val w = pdfiumCore.getPageWidth(host.pdfDocument, pageIndex)
                    val h = pdfiumCore.getPageHeight(host.pdfDocument, pageIndex)
                    val sampleSize = minOf(h, (120 * Resources.getSystem().displayMetrics.density).toInt())
                    val scaledWidth = Math.round(sampleSize * (w.toFloat() / h))
                    bmp = Bitmap.createBitmap(scaledWidth, sampleSize, Bitmap.Config.ARGB_8888)
                    bmp.eraseColor(Color.WHITE)
                    // The page is drawn from 0,0 at the full bitmap size, so it fills the whole
                    // thumbnail.
                    pdfiumCore.renderPageBitmap(host.pdfDocument, bmp, pageIndex, 0, 0, scaledWidth, sampleSize, true)
                }

                items[index].bitmap = bmp
                // Views may only be touched on the main thread, so the bitmap goes to the list
                // through a new kind-4 runnable.
                Handler(Looper.getMainLooper()).post(ThumbnailRunnable(recyclerView, index, bmp, 4))
            }
            else -> {
                val recyclerView = target as RecyclerView
                val bmp = payload as Bitmap
                // This returns null when no view holder is bound at that position; the view is
                // then left alone, while the item still keeps the bitmap set in kind 3.
                val vh = recyclerView.findViewHolderForAdapterPosition(index)
                if (vh != null) {
                    (vh as PageViewHolder).thumbnail.setBitmap(bmp)
                }
            }
        }
    }
}
