package com.solrania.pdftojpg.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.anim.AnimationUpdater
import app.convert.ui.CheckedChangeDispatcher

/**
 * RadioGroup whose checked button gets a rounded background that fades between the unselected
 * and the selected colour. The caller's listener is kept in [savedListener] and told afterwards.
 */
class AnimatedRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {
    var selectColor = 0
    var unselectColor = 0
    var radius = 0f
    var currentCheckedIdValue = View.NO_ID
    var savedListener: OnCheckedChangeListener? = null

    init {
        super.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        savedListener = listener
    }

    fun animateButton(button: RadioButton, checked: Boolean) {
        // Groups whose colours were never set (those from layouts) keep the buttons' own backgrounds.
        if (selectColor == unselectColor) return
        val shape = button.background as? GradientDrawable
            ?: GradientDrawable().apply { cornerRadius = radius; setColor(unselectColor); button.background = this }
        val colors = if (checked) intArrayOf(unselectColor, selectColor) else intArrayOf(selectColor, unselectColor)
        ValueAnimator.ofArgb(*colors).apply {
            duration = 200
            addUpdateListener(AnimationUpdater(1, shape))
            start()
        }
    }
}
