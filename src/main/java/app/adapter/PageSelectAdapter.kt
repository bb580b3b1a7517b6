/*
 * Shows PDF pages as a grid of selectable tiles, each with its thumbnail or a blank placeholder, a
 * check mark and a one-based page number. A selected tile is shrunk to 90% scale. preloadPages
 * queues a ThumbnailRunnable for each visible page not yet loaded, on one worker thread, so pages
 * are handled one at a time in queue order. blankBitmap must be set before the first bind.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrania.pdftojpg.R
import com.shockwave.pdfium.PdfDocument
import listener.ItemChangeListener
import model.PageItem
import pdf.thumbnail.ThumbnailRunnable
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * RecyclerView adapter for page grid selection.
 * Work for visible pages is queued on a single-thread executor.
 */
class PageSelectAdapter(
    val context: Context,
    val items: ArrayList<PageItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One thread runs queued tasks in the order they were submitted.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(1)
    lateinit var blankBitmap: Bitmap
    var pdfRenderer: PdfRenderer? = null
    var pdfDocument: PdfDocument? = null
    var selectionListener: ItemChangeListener? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holders = holder as PageViewHolder
        val content = items
        val bitmap = content[position].bitmap ?: blankBitmap
        holders.thumbnail.setBitmap(bitmap)
        holders.checkMark.isSelected = content[position].selected
        val frame: View = holders.frame
        if (content[position].selected) {
            // Both axes are set on every bind, because recycled holders would otherwise keep an
            // earlier scale.
            frame.scaleY = scaleSelectedY
            frame.scaleX = scaleSelected
        } else {
            frame.scaleY = scaleNormalY
            frame.scaleX = scaleNormal
        }
        // Position 0 shows "1", formatted with the default locale.
        val lookups = String.format(Locale.getDefault(), "%d", position + 1)
        holders.pageNumber.text = lookups
        val options = ItemClickListener(this, position, holders, 1)
        holders.itemView.setOnClickListener(options)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val infoItems = inflater.inflate(R.layout.page_select_item, parent, false)
        return PageViewHolder(infoItems)
    }

    fun countSelected(): Int {
        var result = 0
        for (i in items) {
            if (i.selected) result++
        }
        return result
    }

    fun preloadPages(recyclerView: RecyclerView) {
        // The cast requires a GridLayoutManager. With nothing visible, both positions are -1, and
        // the index checks below skip them.
        val manager = recyclerView.layoutManager as GridLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Queue each visible page once
        for (idx in first..last) {
            if (idx >= 0 && idx < items.size && !items[idx].loaded) {
                // The flag is set before queuing, so repeated calls while scrolling never queue
                // the same page twice.
                items[idx].loaded = true
                val runnable = ThumbnailRunnable(this, idx, recyclerView, 3)
                executor.execute(runnable)
            }
        }
    }

    val scaleSelected = 0.9f
    val scaleSelectedY = 0.9f
    val scaleNormal = 1.0f
    val scaleNormalY = 1.0f
}
