/*
 * Handles radio group checked changes in one of three ways chosen by kind: recoloring every button
 * of a ConvertConfig group, animating the old and new button of an AnimatedRadioGroup, or turning
 * a PageItemView rotation choice into degrees. owner is cast per kind, so it must match the kind
 * given at construction.
 */
package app.convert.ui

import android.view.KeyEvent
import android.widget.RadioButton
import android.widget.RadioGroup
import app.menu.PageItemView
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import com.solrania.pdftojpg.view.AnimatedRadioGroup

internal class CheckedChangeDispatcher(
    private val owner: KeyEvent.Callback,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup?,
        checkedId: Int
    ) {
        when (kind) {
            0 -> {
                val confItem = owner as ConvertConfig
                group!!
                var i = 0
                // Each child is colored from its own checked state, so only the checked button
                // shows the selected color; a child that is not a RadioButton throws
                // ClassCastException.
                while (i < group.childCount) {
                    (group.getChildAt(i) as RadioButton).setTextColor(
                        confItem.getColor(
                            if ((group.getChildAt(i) as RadioButton).isChecked) R.color.selected_text
                            else R.color.normal_text
                        )
                    )
                    i++
                }
            }

            1 -> {
                val animatedGroup = owner as AnimatedRadioGroup
                // The previous button is looked up before currentCheckedIdValue is overwritten
                // below; an id that matches no view skips that animation.
                val prev = animatedGroup.findViewById<RadioButton>(animatedGroup.currentCheckedIdValue)
                val current = animatedGroup.findViewById<RadioButton>(checkedId)
                if (prev != null) animatedGroup.animateButton(prev, false)
                if (current != null) animatedGroup.animateButton(current, true)
                animatedGroup.currentCheckedIdValue = checkedId
                // The outer listener hears of the change only after the animation and stored id
                // are updated.
                animatedGroup.savedListener?.onCheckedChanged(group, checkedId)
            }

            else -> {
                val pageItemView = owner as PageItemView
                for (i in 0 until pageItemView.rotationGroup.childCount) {
                    val rb = group!!.getChildAt(i) as RadioButton
                    // Example: a checked button at index 2 sets pageRotation to 180, while at
                    // index 0 a label such as 45° becomes 45; a label that is not a number without
                    // its degree sign throws NumberFormatException.
                    if (rb.isChecked) {
                        // The first button carries its angle in its label
                        if (i == 0) pageItemView.pageRotation = rb.text.toString().replace(
                            "°", ""
                        ).toInt()
                        else if (i == 1) pageItemView.pageRotation = 90
                        else if (i == 2) pageItemView.pageRotation = 180
                        else if (i == 3) pageItemView.pageRotation = 270
                        // A checked button past index 3 leaves pageRotation unchanged but is still
                        // recolored.
                        rb.setTextColor(pageItemView.context.getColor(R.color.selected_text))
                    } else rb.setTextColor(pageItemView.context.getColor(R.color.normal_text))
                }
            }
        }
    }
}
