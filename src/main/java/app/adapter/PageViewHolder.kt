/*
 * Holds the four views of one Preview page cell; ItemClickListener kind 1 toggles checkMark and
 * scales frame.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.solrania.pdftojpg.R
import androidx.recyclerview.widget.RecyclerView

/** Holder of R.layout.page_select_item. */
class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These are non-null types, so the layout must contain every id or the holder throws while it
     * is being built.
     */
    val thumbnail: ThumbnailView = itemView.findViewById(R.id.page_thumbnail)
    val checkMark: View = itemView.findViewById(R.id.check_mark)
    val frame: View = itemView.findViewById(R.id.page_frame)
    val pageNumber: TextView = itemView.findViewById(R.id.page_number)
}
