/*
 * Applies each frame of a ValueAnimator to one target, with the integer kind choosing how the
 * animated value is read and where it goes. Kind 0 sets a ViewHolder's view alpha from a Float,
 * kind 1 sets a GradientDrawable's fill color from an Int, and any other kind sets a RadioButton's
 * text color.
 */
package app.anim

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.widget.RadioButton

class AnimationUpdater(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {

            0 -> {
                val holder = target as ViewHolder
                val alpha = animation.animatedValue as Float
                holder.view.alpha = alpha
            }

            1 -> {
                val shape = target as GradientDrawable
                shape.setColor(
                    animation.animatedValue as Int
                )
            }

            else -> {
                val radioButton = target as RadioButton
                radioButton.setTextColor(
                    animation.animatedValue as Int
                )
            }
        }
    }
}
