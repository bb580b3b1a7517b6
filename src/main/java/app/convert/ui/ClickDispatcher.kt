/*
 * Handles three kinds of clicks, casting owner, holder and extra to the types each kind needs.
 * Kind 0 removes a PDF card and its uri from ConvertConfig, kind 1 opens a mail draft or the store
 * listing from Converted and then closes the bottom dialog, and any other kind reads the checked
 * theme button, decides whether a restart is needed and stores the choice. The theme path either
 * posts a TaskRunnable for the restart or updates the theme label in place, never both.
 */
package app.convert.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.edit
import androidx.core.net.toUri
import app.task.TaskRunnable
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import com.solrania.pdftojpg.act.Converted
import com.solrania.pdftojpg.act.Settings
import app.dialog.BottomDialog
import kotlin.jvm.internal.Ref

internal class ClickDispatcher(
    private val owner: Any,
    private val holder: KeyEvent.Callback,
    private val extra: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val config = owner as ConvertConfig
                val cardView = holder as CardView
                val uri = extra as Uri
                // The card is removed before the count is checked, so removing the last card
                // brings the count to 0 and hides the list.
                config.binding.pdfListContainer.removeView(cardView)
                // The action panel disappears once hasItems reports nothing left.
                if (config.binding.pdfListContainer.childCount == 0) config.binding.configList.visibility = View.GONE
                // The removal from uriList happens inside this message, so deleting the log
                // line would also keep the uri selected.
                val msg = "Item removed: ${config.uriList.remove(uri)}"
                // The logged value is true only if the uri was still in uriList.
                Log.d(config.tag, msg)
            }

            1 -> {
                val title = owner as String
                val converted = holder as Converted
                val bottomDialog = extra as BottomDialog
                try {
                    val mainIntent = Intent(Intent.ACTION_VIEW)
                    // A title equal to either feedback string builds a mail intent with a subject;
                    // any other title opens the store listing.
                    if (title == converted.getString(R.string.feedback_title_1) || title == converted.getString(
                            R.string.feedback_title_2
                        )
                    ) {
                        mainIntent.data =
                            "mailto:support@appmaker.example".toUri()
                        mainIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "Mail for improve PDF To Image app"
                        )
                    } else {
                        mainIntent.data =
                            "https://play.google.com/store/apps/details?id=com.solrania.pdftojpg".toUri()
                    }
                    // Any failure to start the activity, such as no app handling the intent, is
                    // swallowed so the dialog is still dismissed.
                    converted.startActivity(mainIntent)
                } catch (_: Exception) {
                }
                bottomDialog.dismiss()
            }

            else -> {
                val rg = owner as RadioGroup
                val bottomSheet = holder as BottomDialog
                val settings = extra as Settings
                // Position among the radio buttons only
                var pos = 0
                // Only RadioButton children are counted, so other views do not shift pos: [button,
                // divider, checked button] gives 1, which becomes 2 below. With nothing checked,
                // three buttons give 3, then 4, which matches no branch, shows the system label
                // and is stored as 4.
                var index = 0
                while (index < rg.childCount) {
                    val child = rg.getChildAt(index)
                    if (child is RadioButton) {
                        if (child.isChecked) break
                        pos++
                    }
                    index++
                }
                bottomSheet.dismiss()
                // 1 = system, 2 = dark, 3 = light
                pos++
                val application = settings.application as App
                // rebootStatus stays -1 unless the light or dark branch needs a restart, which
                // sets it to the mode handed to TaskRunnable.
                val rebootStatus = Ref.IntRef()
                rebootStatus.element = -1
                var needsRestart = false
                // Only the night bits of uiMode are kept, so the value compares directly with
                // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES.
                val nightMode =
                    settings.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                when (pos) {
                    1 -> {
                        // A restart is needed when the current night bits disagree with themeMode,
                        // for example NO while themeMode is not MODE_NIGHT_NO; themeMode is then
                        // flipped from the default night mode, and a default that is neither YES
                        // nor NO leaves it unchanged.
                        if ((nightMode == Configuration.UI_MODE_NIGHT_NO && application.themeMode != AppCompatDelegate.MODE_NIGHT_NO) ||
                            (nightMode == Configuration.UI_MODE_NIGHT_YES && application.themeMode != AppCompatDelegate.MODE_NIGHT_YES)
                        ) {
                            needsRestart = true
                        }
                        if (needsRestart) {
                            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) application.themeMode =
                                AppCompatDelegate.MODE_NIGHT_NO
                            else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) application.themeMode =
                                AppCompatDelegate.MODE_NIGHT_YES
                        }
                    }

                    3 -> {
                        // Choosing light restarts only if the screen is currently in night mode.
                        if (nightMode == Configuration.UI_MODE_NIGHT_YES) needsRestart = true
                        if (needsRestart) {
                            application.themeMode = AppCompatDelegate.MODE_NIGHT_YES
                            rebootStatus.element = AppCompatDelegate.MODE_NIGHT_NO
                        }
                    }

                    2 -> {
                        // Choosing dark restarts only if the screen is currently not in night
                        // mode.
                        if (nightMode == Configuration.UI_MODE_NIGHT_NO) needsRestart = true
                        if (needsRestart) {
                            application.themeMode = AppCompatDelegate.MODE_NIGHT_NO
                            rebootStatus.element = AppCompatDelegate.MODE_NIGHT_YES
                        }
                    }
                }
                // The restart task is posted to the main looper with a 1 ms delay, so it runs
                // after this click returns, and the label is left as it is.
                if (needsRestart) Handler(Looper.getMainLooper()).postDelayed(
                    TaskRunnable(
                        rebootStatus, 12, settings
                    ), 1L
                )
                else {
                    // Any pos other than 2 or 3, including an out-of-range value, shows the system
                    // label.
                    val itemTxt = when (pos) {
                        3 -> settings.getString(R.string.light)
                        2 -> settings.getString(R.string.dark)
                        else -> settings.getString(R.string.system)
                    }
                    ((settings.findViewById<LinearLayout>(R.id.theme_item).getChildAt(1) as LinearLayout).getChildAt(
                        1
                    ) as TextView).text = itemTxt
                }
                (settings.preferences.value.sharedPreferences().edit {
                    // pos is written under theme on both paths, without a range check.
                    putInt(
                        "theme",
                        pos
                    )
                })
            }
        }
    }
}
