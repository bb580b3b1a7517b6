package app.adapter

import android.view.View
import android.widget.TextView
import com.solrania.pdftojpg.R
import j1.e1_2

/** Holder of R.layout.page_select_item. */
class PageViewHolder(itemView: View) : e1_2(itemView) {
    val thumbnail: ThumbnailView = itemView.findViewById(R.id.page_thumbnail)
    val checkMark: View = itemView.findViewById(R.id.check_mark)
    val frame: View = itemView.findViewById(R.id.page_frame)
    val pageNumber: TextView = itemView.findViewById(R.id.page_number)
}
