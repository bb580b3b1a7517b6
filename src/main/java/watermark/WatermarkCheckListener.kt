package watermark

import android.view.View
import android.widget.CompoundButton
import com.solrania.pdftojpg.act.ConvertConfig

/** Shows the watermark options while at least one PDF has its watermark box checked. */
class WatermarkCheckListener(private val config: ConvertConfig, kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        config.binding.watermarkContain.visibility = if (config.anyWatermarkChecked()) View.VISIBLE else View.GONE
    }
}
