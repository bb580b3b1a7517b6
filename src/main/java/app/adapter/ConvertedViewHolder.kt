/*
 * Caches a row's views once per holder, so binding a row does not repeat the lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrania.pdftojpg.R
import androidx.recyclerview.widget.RecyclerView

/** Holder of R.layout.converted_item, or of divider_item (a TextView) with no child views. */
class ConvertedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The type is nullable because divider rows have none of these ids, and findViewById then
     * returns null.
     */
    val thumbnail: ImageView? = itemView.findViewById(R.id.thumbnail_iv)
    val nameText: TextView? = itemView.findViewById(R.id.name_tv)
    val infoText: TextView? = itemView.findViewById(R.id.info_tv)
}
