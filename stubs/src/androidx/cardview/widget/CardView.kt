// Stand-in for androidx.cardview's CardView: a FrameLayout drawn as a rounded card of its colour, with elevation.
package androidx.cardview.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrania.pdftojpg.R

open class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val card = GradientDrawable()

    init {
        // Only the colour, corner radius and elevation attributes are read; androidx also applies
        // content padding, compat padding and maximum elevation.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CardView)
        card.color = a.getColorStateList(R.styleable.CardView_cardBackgroundColor) ?: ColorStateList.valueOf(defaultColor())
        card.cornerRadius = a.getDimension(R.styleable.CardView_cardCornerRadius, 0f)
        elevation = a.getDimension(R.styleable.CardView_cardElevation, 0f)
        a.recycle()
        background = card
        clipToOutline = true
    }

    private fun defaultColor(): Int {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorBackground))
        val hsv = FloatArray(3)
        Color.colorToHSV(a.getColor(0, 0), hsv)
        a.recycle()
        return if (hsv[2] > 0.5f) Color.WHITE else 0xFF424242.toInt()
    }

    val cardBackgroundColor: ColorStateList get() = card.color!!

    fun setCardBackgroundColor(color: Int) {
        card.setColor(color)
    }

    var radius: Float
        get() = card.cornerRadius
        set(value) { card.cornerRadius = value; invalidateOutline() }

    var cardElevation: Float
        get() = elevation
        set(value) { elevation = value }
}
