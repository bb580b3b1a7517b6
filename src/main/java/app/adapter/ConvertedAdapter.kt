/*
 * Lists converted output files mixed with text divider rows, and lets the user pick files in a
 * selection mode. Each item's type is also its view type, so one list drives both layout choice
 * and binding. File rows get a Glide-loaded thumbnail, the name, a details-and-date line, and
 * click and long-click listeners. Selection state lives only in each item's selected flag:
 * toggleSelection and clearSelection change the flags, report counts to selectionListener, and ask
 * RecyclerView to redraw. fileFolder must be assigned before any non-folder row is bound.
 */
package app.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import callback.ChoiceCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.solrania.pdftojpg.R
import app.convert.ui.FileItemClickListener
import callback.ItemChangeListener
import model.FileItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.util.concurrent.Executors

/**
 * RecyclerView adapter for the conversion-output file list.
 */
class ConvertedAdapter(
    val activity: Activity,
    @JvmField val items: ArrayList<FileItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Non-folder names are resolved against this directory; being lateinit, binding a file row
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fileFolder: String
    /**
     * While false, rows are drawn with normal colors even if their item is flagged selected.
     */
    var selectionMode = false
    var itemClickListener: FileItemClickListener? = null
    var callback: ChoiceCallback? = null
    @JvmField var selectionListener: ItemChangeListener? = null

    init {
        Executors.newFixedThreadPool(1)
    }

    companion object {
        const val SCROLL_STATE_UNSET = 0
    }

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder inflates the file row for type 0 and the divider layout for any other
     * type.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ConvertedViewHolder
        val elements = items
        val itemType = getItemViewType(position)

        // Type 2 rows are plain text dividers
        if (itemType == 2) {
            val divider = viewHolder.itemView as TextView
            divider.text = elements[position].name
            return
        }

        val applicationContext = activity.applicationContext
            ?: throw NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).")
        val requestManager = Glide.get(applicationContext).requestManagerRetriever.get(applicationContext)
        // Folders show a fixed icon, and files load from disk, e.g. fileFolder "/out" and name
        // "p1.jpg" give File("/out/p1.jpg").
        val models: Any = if (elements[position].isFolder) {
            R.drawable.ic_folder
        } else {
            File(fileFolder, elements[position].name)
        }
        // DiskCacheStrategy.ALL caches both the source and the transformed image; centerCrop fills
        // the thumbnail view.
        val request = RequestBuilder(requestManager.glide, requestManager, Drawable::class.java, requestManager.context)
            .loadGeneric(models)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
        request.into(viewHolder.thumbnail!!)

        val nameView = viewHolder.nameText!!
        nameView.text = "%s".format(elements[position].name)

        val infoView = viewHolder.infoText!!
        // Joins details and date with a bullet, e.g. details "2 MB" and date "d" give "2 MB  •
        // d".
        infoView.text = "%s  \u2022  %s".format(elements[position].details, elements[position].date)

        val itemView = viewHolder.itemView
        // The bound position is captured here, so a row must be rebound after list changes for its
        // listeners to get the right index.
        itemView.setOnClickListener(
            ItemClickListener(this, position, viewHolder, 0)
        )

        itemView.setOnLongClickListener(
            ItemLongClickListener(this, position)
        )

        // Both branches set the background because holders are recycled, so a reused card must not
        // keep an earlier highlight; the cast requires the row root to be a CardView.
        val textColorRes = when {
            selectionMode && elements[position].selected -> {
                (itemView as CardView).setCardBackgroundColor(activity.getColor(R.color.primary_color))
                R.color.selected_text
            }
            else -> {
                (itemView as CardView).setCardBackgroundColor(activity.getColor(R.color.convert_item))
                R.color.normal_text
            }
        }
        infoView.setTextColor(activity.getColor(textColorRes))
        nameView.setTextColor(activity.getColor(textColorRes))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val itemView = if (viewType == 0)
            inflater.inflate(R.layout.converted_item, parent, false)
        else
            inflater.inflate(R.layout.divider_item, parent, false)
        return ConvertedViewHolder(itemView)
    }

    /**
     * Dividers are skipped, the listener is told the count is 0, and every row is redrawn.
     */
    fun clearSelection() {
        for (i in items) {
            if (i.type == 2) continue
            i.selected = false
        }
        selectionListener?.onItemDeselected(0)
        notifyDataSetChanged()
    }

    fun countSelected(): Int {
        var result = 0
        for (i in items) {
            if (i.selected) result++
        }
        return result
    }

    /**
     * With two items selected, toggling a third calls onItemSelected(3), and toggling it again
     * calls onItemDeselected(2); only that row is redrawn.
     */
    fun toggleSelection(position: Int) {
        val elements = items
        elements[position].selected = !elements[position].selected
        if (elements[position].selected) {
            selectionListener?.onItemSelected(countSelected())
        } else {
            selectionListener?.onItemDeselected(countSelected())
        }
        notifyItemChanged(position)
    }
}
