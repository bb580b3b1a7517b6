// Stand-in for androidx.appcompat's AppCompatCheckBox.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/**
 * No AppCompat tint support here.
 */
open class AppCompatCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBox(context, attrs)
