package androidx.lifecycle

import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.act.Converted
import com.solrania.pdftojpg.act.Settings
import kotlin.jvm.internal.Lambda
import prefs.PreferencesProvider

class k0_2(
    val l: Int,
    val m: Any
) : Lambda<Any>(0), () -> Any {

    /**
     * When l is 0, builds an m0_2 from m as an r0_2 under the given key. Any other l falls through
     * to a PreferencesProvider.
     */
    override fun invoke(): Any = when (l) {
        0 -> e.c_2(
            m as r0_2,
            arrayOf(
                z0.f_2(m0_2::class.java)
            ).let { z0.c_2(*it) }
        ).t(
            m0_2::class.java,
            "androidx.lifecycle.internal.SavedStateHandlesVM"
        ) as m0_2
        else -> e()
    }

    /**
     * l 1 expects m to be App, 2 Converted, anything else Settings. A mismatched m throws
     * ClassCastException.
     */
    fun e(): PreferencesProvider = when (l) {
        1 -> PreferencesProvider((m as App).applicationContext)
        2 -> PreferencesProvider((m as Converted).applicationContext)
        else -> PreferencesProvider((m as Settings).applicationContext)
    }
}
