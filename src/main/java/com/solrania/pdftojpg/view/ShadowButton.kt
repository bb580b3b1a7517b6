/*
 * Provides a CardView that hosts a single centred TextView and styles it from XML attributes. Both
 * constructors call setupTextView first, so textView exists before any attribute is applied. The
 * XML constructor then sets text, padding, typeface style, compound drawables, colour, size,
 * gravity, line count and ellipsizing. setText replaces the text later.
 */
package com.solrania.pdftojpg.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.pdf.AttrIds

class ShadowButton : CardView {

    constructor(context: Context) : super(context, null) {
        setupTextView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupTextView()
        if (attrs != null) {
            // Every index read below is a position in AttrIds.secondAttrSet.
            val a = context.obtainStyledAttributes(attrs, AttrIds.secondAttrSet)

            // Text
            val text = a.getString(12)
            textView.text = text

            // Padding
            val pr = a.getDimension(9, 0f).toInt()
            val pb = a.getDimension(8, 0f).toInt()
            val pl = a.getDimension(10, 0f).toInt()
            val pt = a.getDimension(11, 0f).toInt()
            val p = a.getDimension(7, 0f).toInt()
            // A nonzero overall padding overrides all four sides. For example, p=8px and pr=20px
            // give a right padding of 8. When p is 0, the per-side values apply, and unset sides
            // are 0.
            val right = if (p != 0) p else pr
            val bottom = if (p != 0) p else pb
            val left = if (p != 0) p else pl
            val top = if (p != 0) p else pt
            textView.setPadding(left, top, right, bottom)

            // Style
            val style = a.getInt(17, 0)
            // A style value of 0 or any value outside 1 to 3 keeps NORMAL.
            var typefaceStyle = Typeface.NORMAL
            when (style) {
                1 -> {
                    typefaceStyle = Typeface.BOLD
                }
                2 -> {
                    typefaceStyle = Typeface.ITALIC
                }
                3 -> {
                    typefaceStyle = Typeface.BOLD_ITALIC
                }
            }

            textView.setTypeface(Typeface.DEFAULT, typefaceStyle)

            // Drawable Padding
            val drawablePadding = a.getDimension(2, 0f)
            val drawableRight = a.getDrawable(1)
            val drawableBottom = a.getDrawable(0)
            val drawableLeft = a.getDrawable(3)
            val drawableTop = a.getDrawable(4)
            // The relative variant treats the left drawable as start and the right as end, so in
            // right-to-left layouts they swap sides.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableLeft,
                drawableTop,
                drawableRight,
                drawableBottom,
            )
            textView.compoundDrawablePadding = drawablePadding.toInt()

            // Style
            val textColor = a.getColor(13, Color.TRANSPARENT)
            val textSize = a.getDimension(16, 0f)

            // Zero size and transparent colour mean "unset", so a colour attribute explicitly set
            // to transparent is ignored.
            if (textSize != 0f) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            if (textColor != Color.TRANSPARENT) textView.setTextColor(textColor)

            // Text gravity
            val gravity = a.getInt(6, Gravity.CENTER)
            val textGravity = a.getInt(14, 0)
            if (textGravity != 0) textView.gravity = textGravity
            // The cast holds because setupTextView gave the view FrameLayout.LayoutParams.
            if (gravity != Gravity.CENTER) {
                val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = gravity
                textView.layoutParams = layoutParams
            }

            val maxLine = a.getInt(15, 0)
            if (maxLine != 0) {
                // setLines fixes the height to exactly this many lines rather than capping it.
                textView.setLines(maxLine)
            }

            val ellipsize = a.getInt(5, 0)
            // Values 1 to 3 map to start, middle and end; any other nonzero value gives MARQUEE.
            if (ellipsize != 0) {
                when (ellipsize) {
                    1 -> textView.ellipsize = TextUtils.TruncateAt.START
                    2 -> textView.ellipsize = TextUtils.TruncateAt.MIDDLE
                    3 -> textView.ellipsize = TextUtils.TruncateAt.END
                    else -> textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                }
            }
            a.recycle()
        }
    }

    /**
     * Assigned by setupTextView in both constructors; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView: TextView

    public fun setText(text: CharSequence) {
        textView.text = text
    }

    fun setupTextView() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        params.gravity = Gravity.CENTER
        textView = TextView(context)
        textView.layoutParams = params
        addView(textView)
    }
}
