package binding

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.solrania.pdftojpg.view.ShadowButton

/** Views of R.layout.act_home; Home looks them up and builds this. */
class HomeBinding(
    @JvmField val root: LinearLayout,
    @JvmField val adView: AdView,
    @JvmField val buyPremiumBtn: ShadowButton,
    @JvmField val pickPdf: ShadowButton,
    @JvmField val ppBtn: ImageButton,
    @JvmField val rateBtn: ImageButton,
    @JvmField val shareBtn: ImageButton,
    @JvmField val subsTypeTv: TextView,
    @JvmField val viewImages: ShadowButton,
    @JvmField val type: Int,
)
