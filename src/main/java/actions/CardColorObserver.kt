/*
 * Listens to the watermark colour picker for one ConvertBinding; the card it recolours is
 * wmColorCard, which is the same view as wmTextColorCv.
 */
package actions

import binding.ConvertBinding
import top.defaults.colorpicker.ColorObserver

/** The watermark colour picker's observer: only the colour confirmed with OK is set on the colour card. */
class CardColorObserver(private val binding: ConvertBinding) : ColorObserver {
    /**
     * Left empty, so colours reported while the user drags never reach the card.
     */
    override fun onColor(color: Int, fromUser: Boolean, shouldPropagate: Boolean) {}

    fun onColorPicked(color: Int) {
        binding.wmColorCard.setCardBackgroundColor(color)
    }
}
