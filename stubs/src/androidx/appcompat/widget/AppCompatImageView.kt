// Stand-in for androidx.appcompat's AppCompatImageView.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * No AppCompat tint support here.
 */
open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
