/*
 * Settings screen where each row gets a SettingsClickListener whose action is its place: close is
 * 0, then theme 1 through share 6. The theme row's value text is filled from the stored theme when
 * the screen opens. createOptionsGroup builds a radio list for a caller to place on screen.
 */
package com.solrania.pdftojpg.act

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.LazyInitializer
import app.convert.ui.BaseConverterActivity
import app.convert.ui.SettingsClickListener
import com.solrania.pdftojpg.R

/** Theme, language and the link rows; SettingsClickListener does the work. */
class Settings : BaseConverterActivity() {
    /**
     * Built on first access. LazyInitializer 3 falls through to the Settings branch, so this must
     * be the Settings activity.
     */
    @JvmField val preferences = lazy(LazyInitializer(3, this)::createPreferences)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_settings)
        findViewById<ImageView>(R.id.close_btn).setOnClickListener(SettingsClickListener(this, 0))
        // The order of the ids sets the action codes: theme 1, language 2, more apps 3, privacy 4,
        // rate 5 and share 6.
        intArrayOf(R.id.theme_item, R.id.language_item, R.id.more_apps_item, R.id.privacy_item, R.id.rate_item, R.id.share_item)
            .forEachIndexed { i, id -> findViewById<LinearLayout>(id).setOnClickListener(SettingsClickListener(this, i + 1)) }
        // A stored 2 shows dark and 3 shows light; 1, which is the default, or any other value
        // shows system.
        val theme = when (preferences.value.getPreferences().getInt("theme", 1)) {
            2 -> R.string.dark
            3 -> R.string.light
            else -> R.string.system
        }
        ((findViewById<LinearLayout>(R.id.theme_item).getChildAt(1) as LinearLayout).getChildAt(1) as TextView).setText(theme)
    }

    /** A titled radio list with the 1-based [checked] entry selected; the last child is the OK button. */
    fun createOptionsGroup(title: String, names: ArrayList<String>, checked: Int): RadioGroup {
        val group = RadioGroup(this)
        // 16 dp converted to pixels, for example 48 px at density 3.
        val pad = (16 * resources.displayMetrics.density).toInt()
        group.setPadding(pad, pad, pad, pad)
        group.addView(TextView(this).apply { text = title; textSize = 18f })
        names.forEachIndexed { i, name ->
            val button = RadioButton(this).apply { text = name; id = i + 1 }
            group.addView(button)
            // checked is 1-based to match the button ids, so 0 or a value past the end of the list
            // leaves nothing checked.
            if (i + 1 == checked) button.isChecked = true
        }
        // The title sits at index 0 and the buttons at 1 to n, so this OK view ends up at index
        // names.size + 1.
        group.addView(TextView(this).apply { setText(android.R.string.ok); setPadding(pad, pad, pad, pad) })
        return group
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
