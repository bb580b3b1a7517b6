/*
 * Switches the watermark options between text mode and image mode whenever the radio choice
 * changes. It shows the matching inputs and updates the size label, then recolors every option so
 * the checked one stands out.
 */
package app.convert.ui

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import binding.ConvertBinding

class WatermarkRadioListener(
    private val activity: ConvertConfig,
    private val binding: ConvertBinding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) = binding.run {
        var wtDesc = ""
        // Reads the group's current selection rather than checkedId. A selection that is neither
        // id leaves the views and the label unchanged.
        val checked = group.checkedRadioButtonId
        if (checked == R.id.rb_wm_text) {
            BaseConverterActivity.setVisibility(View.VISIBLE, wmTextEt, wmTextColorCv)
            wmImageContainer.visibility = View.GONE
            // The label shows the seekbar's current progress. For example, progress 40 is
            // formatted into the text-size string.
            wtDesc = activity.getString(R.string.wm_text_size_d, wmTextImageSizeSeekbar.progress)
            wmTextImageSizeTv.text = wtDesc
        } else if (group.checkedRadioButtonId == R.id.rb_wm_image) {
            BaseConverterActivity.setVisibility(View.GONE, wmTextEt, wmTextColorCv)
            wmImageContainer.visibility = View.VISIBLE
            wtDesc = activity.getString(R.string.wm_image_size_d, wmTextImageSizeSeekbar.progress)
            wmTextImageSizeTv.text = wtDesc
        }

        // highlight the checked option
        for (i in 0 until group.childCount) {
            // Every child is cast to RadioButton, so the group must contain only radio buttons.
            val btn: RadioButton = group.getChildAt(i) as RadioButton
            btn.setTextColor(
                activity.getColor(
                    if (btn.isChecked) R.color.selected_text else R.color.normal_text,
                ),
            )
        }
    }
}
