/*
 * Dispatches a view click to one of five actions chosen by mode, casting the two untyped
 * constructor values to the types that action expects. A snackbar mode runs a wrapped listener and
 * then dismisses the snackbar. A colour mode builds a colour picker dialog for a card, and a
 * delete mode shows a progress snackbar and starts a background deletion. A purchase mode closes a
 * dialog and starts a billing purchase, and any other mode opens a page selection menu. Callers
 * must pair each mode with matching first and second objects, or the casts throw
 * ClassCastException.
 */
package listener

import actions.CardColorObserver
import app.convert.ui.DeleteFilesTask
import app.adapter.PageSelectAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import binding.ConvertBinding
import com.google.android.material.snackbar.Snackbar
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import com.solrania.pdftojpg.act.Converted
import com.solrania.pdftojpg.act.Home
import com.solrania.pdftojpg.act.Preview
import app.task.DismissListener
import handlers.ItemClickListener
import items.MenuItem
import app.menu.HomeDialog
import app.menu.OptionsView
import top.defaults.colorpicker.ColorPickerChangeListener
import top.defaults.colorpicker.ColorPickerOkListener
import top.defaults.colorpicker.ColorPickerPopup
import sheets.BottomDialog
import top.defaults.colorpicker.ColorPickerView

/**
 * Mode values for onClick; any mode not listed here falls through to the page selection menu.
 */
private const val SNACKBAR_ACTION: Int = 0

private const val PICK_CARD_COLOR: Int = 1

private const val DELETE_FILES: Int = 2

private const val BUY_PREMIUM: Int = 3

public class ActionClickListener(public val first: Any, public val mode: Int, public val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            SNACKBAR_ACTION -> {
                val res = first as Snackbar
                val action = second as View.OnClickListener

                // The wrapped action runs first, then the snackbar is dismissed with event code 1
                // whatever the action did.
                action.onClick(view)
                res.dispatchDismiss(1)
            }
            PICK_CARD_COLOR -> {
                val res = first as ConvertBinding
                val convertConfig = second as ConvertConfig
                // The picker starts from the card's current background colour, with brightness on
                // and alpha off, and takes its button labels from ConvertConfig's strings.
                val builder = ColorPickerPopup.Builder(view.context).apply {
                    initialColor = res.wmColorCard.cardBackgroundColor.defaultColor
                    enableBrightness = true
                    enableAlpha = false
                    okTitle = convertConfig.getString(R.string.ok)
                    cancelTitle = convertConfig.getString(R.string.cancel)
                    showIndicator = true
                    showValue = false
                }
                val colorPickerDialog = ColorPickerPopup(builder)
                // This one observer is subscribed to the picker view and is also handed to the OK
                // listener below.
                val colorPickerChangeListener = CardColorObserver(res)
                val context = colorPickerDialog.context
                // The popup's layout is inflated and wired by hand rather than shown through the
                // popup itself; if no inflater is available, nothing is shown.
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?

                if (inflater != null) {
                    val hexIndicatorView = inflater.inflate(R.layout.top_defaults_view_color_picker_popup, null)
                    val colorPickerView = hexIndicatorView.findViewById<ColorPickerView>(R.id.colorPickerView)
                    val alertDialog = AlertDialog.Builder(context).setView(hexIndicatorView).create()
                    // The popup records the dialog that is actually displayed; the cancel and OK
                    // listeners below are given the popup rather than the dialog.
                    colorPickerDialog.dialog = alertDialog

                    // The dialog is shown first; the initial colour and the brightness and alpha
                    // flags are applied to the view afterwards.
                    alertDialog.show()

                    val colorValue = colorPickerDialog.initialColor

                    colorPickerView.setInitialColor(colorValue)
                    colorPickerView.setEnabledBrightness(colorPickerDialog.enableBrightness)
                    colorPickerView.setEnabledAlpha(colorPickerDialog.enableAlpha)
                    // false lets subscribers get colour changes while the finger drags, not only
                    // when the touch is lifted.
                    colorPickerView.setOnlyUpdateOnTouchEventUp(false)
                    colorPickerView.subscribe(colorPickerChangeListener)

                    val cancelButton = hexIndicatorView.findViewById<TextView>(R.id.cancel)

                    cancelButton.text = colorPickerDialog.cancelTitle
                    cancelButton.setOnClickListener(DismissListener(5, colorPickerDialog))

                    val okButton = hexIndicatorView.findViewById<TextView>(R.id.ok)

                    okButton.text = colorPickerDialog.okTitle
                    okButton.setOnClickListener(ColorPickerOkListener(colorPickerDialog, colorPickerChangeListener, colorPickerView))

                    val hexIndicator = hexIndicatorView.findViewById<View>(R.id.colorIndicator)
                    val colorHex = hexIndicatorView.findViewById<TextView>(R.id.colorHex)

                    // With the builder values above, the indicator is visible and filled with the
                    // initial colour while the hex text stays hidden.
                    val indicatorFlag = colorPickerDialog.showIndicator
                    val hexFlag = colorPickerDialog.showValue
                    var visibility: Int = View.GONE

                    hexIndicator.visibility = if (indicatorFlag) View.VISIBLE else visibility
                    colorHex.visibility = if (hexFlag) View.VISIBLE else visibility

                    if (indicatorFlag) {
                        hexIndicator.setBackgroundColor(colorValue)
                    }

                    if (hexFlag) {
                        colorHex.text = ColorPickerPopup.colorHex(colorValue)
                    }

                    // A second subscriber, given the indicator and hex views, is attached after
                    // the observer, so both receive colour updates.
                    colorPickerView.subscribe(ColorPickerChangeListener(colorPickerDialog,hexIndicator,colorHex))
                }
            }
            DELETE_FILES -> {
                val res = first as Converted
                val bottomDialog = second as BottomDialog
                val message = res.getString(R.string.delete_in_progress)

                // Indefinite snackbar whose default content is replaced by a progress row
                val snackbar = Snackbar.make(res.binding.getRoot(), "", -2)
                val messageView = TextView(res)
                val progressBar = ProgressBar(res)
                val row = LinearLayout(res)

                val messageParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val spacing = 5f
                // A 5 dp left margin; with a density of 2.0 this is 10 px, truncated by toInt. It
                // uses the system display metrics, not the activity's.
                messageParams.leftMargin = (Resources.getSystem().displayMetrics.density * spacing).toInt()
                messageParams.gravity = Gravity.CENTER_VERTICAL
                messageView.layoutParams = messageParams
                messageView.gravity = Gravity.CENTER_VERTICAL

                val progressParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                progressParams.gravity = Gravity.CENTER_VERTICAL
                progressBar.layoutParams = progressParams
                // The same 5 dp value becomes padding on all four sides of the spinner.
                val padding = (spacing * Resources.getSystem().displayMetrics.density).toInt()
                progressBar.setPadding(padding, padding, padding, padding)

                row.addView(progressBar)
                row.addView(messageView)

                val snackbarLayout = snackbar.view as FrameLayout
                // Child 0 is removed before the row is added, so the row takes its place in the
                // snackbar layout.
                snackbarLayout.removeViewAt(0)
                snackbarLayout.addView(row)

                // addView gave the row FrameLayout params; only the width is narrowed to wrap its
                // content.
                val rowParams = row.layoutParams as FrameLayout.LayoutParams
                rowParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                row.layoutParams = rowParams

                messageView.text = message
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
                messageView.setTextColor(res.getColor(R.color.invert_text))

                // The task gets the activity and this snackbar and runs on a new plain thread, off
                // the main thread; the bottom sheet closes right after the thread starts.
                snackbar.show()
                Thread(DeleteFilesTask(res, snackbar)).start()
                bottomDialog.dismiss()
            }
            BUY_PREMIUM -> {
                val res = first as HomeDialog
                val home = second as Home

                // The dialog is dismissed before the purchase flow is launched from the Home
                // activity with the given product id.
                res.dismiss()
                home.billingProcessor.purchase(home, "pdftoimage_premium")
            }
            else -> {
                val res = first as Preview
                val pageSelectAdapter = second as PageSelectAdapter
                // Three entries in fixed order: select all, deselect all and inverse selection.
                val menu = arrayListOf(
                    MenuItem(res.resources.getString(R.string.select_all), R.drawable.round_select_all_24),
                    MenuItem(res.resources.getString(R.string.deselect_all), R.drawable.round_deselect_24),
                    MenuItem(res.resources.getString(R.string.inverse_select), R.drawable.baseline_check_box_24))

                val bottomDialog = BottomDialog(res)
                val menuView = OptionsView(res, menu)

                bottomDialog.setContentView(menuView)
                bottomDialog.show()
                // The item listener is attached after the sheet is shown and receives the adapter
                // and the sheet, along with mode 3.
                menuView.setItemClickListener(ItemClickListener(pageSelectAdapter,3,bottomDialog))
            }
        }
    }
}
