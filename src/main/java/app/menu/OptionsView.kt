/*
 * Builds an options menu in code as a vertical list, with a header row (a title and a close
 * button) followed by one clickable text row for each MenuItem. Tapping a row reports that row's
 * index in items to the listener. The close button detaches the whole view from its parent. The
 * header is added as child 0 first but filled last, and setTitle depends on that layout.
 */
package app.menu

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.convert.ui.BaseConverterActivity
import app.menu.callback.ChoiceCallback
import app.model.MenuItem
import com.solrania.pdftojpg.R

class OptionsView(
    activity: BaseConverterActivity, items: ArrayList<MenuItem>
) : LinearLayout(activity) {

    /**
     * Read only when a row is tapped, so it may be set after construction. While it is null, taps
     * do nothing.
     */
    @JvmField
    var itemClickListener: ChoiceCallback? = null

    init {
        orientation = VERTICAL

        // Sizes come from the system density. At density 2.0, padding is 20 px, the header start
        // margin and title top margin are 40 px, and the close end margin is 10 px.
        val unit = Resources.getSystem().displayMetrics.density
        val padding = (10 * unit).toInt()

        // Header row holding the title and the close button
        val headerParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = 2 * padding
            bottomMargin = padding
        }
        val header1View = LinearLayout(context).apply { layoutParams = headerParams }

        val titleParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            topMargin = 2 * padding
            weight = 1F
        }
        val titleView = TextView(context).apply {
            text = resources.getString(R.string.options)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            layoutParams = titleParams
        }

        val closeParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
            marginEnd = padding / 2
        }
        val closeView = ImageView(context).apply {
            setPadding(padding, padding, padding, padding)
            contentDescription = resources.getString(R.string.close)
            setImageResource(R.drawable.baseline_close_24)
            setBackgroundResource(R.drawable.button_bg)
            layoutParams = closeParams
            // Removes the menu itself, not just the button. If the parent is not a ViewGroup,
            // nothing happens.
            setOnClickListener {
                (this@OptionsView.parent as? ViewGroup)?.removeView(this@OptionsView)
            }
        }

        addView(header1View)

        // The index i is captured for each row, so the callback receives the item's position in
        // items.
        for ((i, item) in items.withIndex()) {

            val title = item.title
            val icon = item.icon

            val margin = (10 * unit).toInt()

            val itemParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.setMargins(margin, 0, margin, 0)
            }
            TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setPadding(margin, 1 * margin, margin, 1 * margin)
                compoundDrawablePadding = margin / 2
                layoutParams = itemParams
                // An icon value of NO_ICON_RES (0) leaves the row without a start drawable.
                if (icon != NO_ICON_RES) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, icon), null, null, null
                    )
                }
                foreground = ContextCompat.getDrawable(context, R.drawable.button_bg)
                setOnClickListener { itemClickListener?.onChoice(i) }
            }.also { addView(it) }

        }

        // If items is empty, the last child is the header, so the header gets this 2*padding
        // bottom margin instead.
        getChildAt(childCount - 1).apply {
            layoutParams = (layoutParams as LayoutParams)
                .apply { bottomMargin = 2 * padding }
        }

        // Filling the header after the rows does not change its place as child 0.
        header1View.apply {
            addView(titleView)
            addView(closeView)
        }
    }

    fun setItemClickListener(listener: ChoiceCallback) {
        itemClickListener = listener
    }

    /**
     * Assumes the header stays at child 0 and the title is its first child. Adding views ahead of
     * either breaks these casts.
     */
    fun setTitle(ch: CharSequence) {
        ((getChildAt(0) as ViewGroup).getChildAt(0) as TextView)
            .text = ch
    }

    companion object {
        const val NO_ICON_RES = 0
    }

}
