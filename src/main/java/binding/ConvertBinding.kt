/*
 * Holds every view of the conversion settings layout as a public field, so ConvertConfig reaches
 * them without looking them up. The getters give the same objects under the names ConvertConfig
 * uses, so both names always refer to one view. inflate leaves the building to ConfigViewFactory
 * and needs the inflater's context to be the ConvertConfig activity.
 */
package binding

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.convert.ui.ConfigViewFactory
import com.google.android.gms.ads.AdView
import com.solrania.pdftojpg.act.ConvertConfig
import com.solrania.pdftojpg.view.AnimatedRadioGroup
import com.solrania.pdftojpg.view.ShadowButton

/** Views of R.layout.act_cvt_config; the second group names them as ConvertConfig does. */
class ConvertBinding(
    @JvmField val root: LinearLayout,
    @JvmField val adView: AdView,
    @JvmField val configList: LinearLayout,
    @JvmField val convertBtn: ShadowButton,
    @JvmField val formatGroup: AnimatedRadioGroup,
    @JvmField val locationTv: TextView,
    @JvmField val overwriteCheckbox: AppCompatCheckBox,
    @JvmField val pdfListContainer: LinearLayout,
    @JvmField val pickBtn: ShadowButton,
    @JvmField val pickBtnCenter: TextView,
    @JvmField val pickContainer: FrameLayout,
    @JvmField val qualitySeekbar: SeekBar,
    @JvmField val qualityTv: TextView,
    @JvmField val saveGalleryCheckbox: AppCompatCheckBox,
    @JvmField val separateCheckbox: CheckBox,
    @JvmField val watermarkContain: LinearLayout,
    @JvmField val wmAlphaSeekbar: SeekBar,
    @JvmField val wmAlphaTv: TextView,
    @JvmField val wmHpSeekbar: SeekBar,
    @JvmField val wmHzpTv: TextView,
    @JvmField val wmImageContainer: CardView,
    @JvmField val wmImageView: AppCompatImageView,
    @JvmField val wmRepeatCheckbox: AppCompatCheckBox,
    @JvmField val wmRotateSeekbar: SeekBar,
    @JvmField val wmRotateTv: TextView,
    @JvmField val wmRotationEt: EditText,
    @JvmField val wmTextColorCv: CardView,
    @JvmField val wmTextEt: EditText,
    @JvmField val wmTextImageSizeSeekbar: SeekBar,
    @JvmField val wmTextImageSizeTv: TextView,
    @JvmField val wmTypeGroup: AnimatedRadioGroup,
    @JvmField val wmVcpTv: TextView,
    @JvmField val wmVpSeekbar: SeekBar,
) {
    /**
     * Each getter returns the field itself, so a change made through either name shows through the
     * other.
     */
    val convertButton get() = convertBtn
    val overwriteCheck get() = overwriteCheckbox
    val separateCheck get() = separateCheckbox
    val galleryCheck get() = saveGalleryCheckbox
    val qualitySeek get() = qualitySeekbar
    val qualityText get() = qualityTv
    val transparencySeek get() = wmAlphaSeekbar
    val transparencyText get() = wmAlphaTv
    /**
     * The names do not pair evenly: horizontalSeek is wmHpSeekbar but horizontalText is wmHzpTv,
     * and verticalSeek is wmVpSeekbar but verticalText is wmVcpTv.
     */
    val horizontalSeek get() = wmHpSeekbar
    val horizontalText get() = wmHzpTv
    val verticalSeek get() = wmVpSeekbar
    val verticalText get() = wmVcpTv
    val wmRotationSeek get() = wmRotateSeekbar
    val wmRotationText get() = wmRotateTv
    /**
     * This is the card that CardColorObserver recolours with the picked watermark colour.
     */
    val wmColorCard get() = wmTextColorCv
    val wmSizeSeek get() = wmTextImageSizeSeekbar
    val wmSizeText get() = wmTextImageSizeTv

    /**
     * inflate needs inflater.context to be a ConvertConfig, and factory kind 1 must return a
     * ConvertBinding; if either does not hold, a cast throws ClassCastException.
     */
    companion object {
        /** Inflates act_cvt_config for the ConvertConfig that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ConfigViewFactory(inflater.context as ConvertConfig, 1).invoke() as ConvertBinding
    }
}
