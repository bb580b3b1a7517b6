/*
 * Handles clicks for three kinds of bottom-dialog buttons, and the constructor used decides which
 * one this listener is: checking a typed password against a PDF before adding it, applying a typed
 * number to a page item, or saving a chosen language and restarting. Each constructor puts its
 * arguments into the same untyped fields and sets action. onClick then casts those fields back to
 * the types that action expects, so their contents must match the constructor that set them. The
 * dialog closes on success and on an invalid file, but stays open after a wrong password or a
 * non-numeric entry.
 */
package app.convert.ui

import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ads.PasswordDialogBinding
import app.menu.PageItemView as PdfItemView
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import com.solrania.pdftojpg.act.Settings
import com.shockwave.pdfium.PdfPasswordException
import com.shockwave.pdfium.PdfiumCore
import com.google.android.material.textfield.TextInputEditText
import app.dialog.BottomDialog
import app.pdf.AppConstants
import java.util.Locale

class DialogClickListener : View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 checks the password, 1 applies the page number, and any other
     * value applies the language choice. Each constructor replaces the initial -1.
     */
    private var action: Int = -1
    /**
     * For the language choice, context holds the list of language codes rather than an activity,
     * so read these four fields by action and not by name.
     */
    private var context: Any? = null
    private var target: Any? = null
    private var dialog: BottomDialog? = null
    private var payload: Any? = null

    constructor(
        sv: PasswordDialogBinding,
        a: ConvertConfig,
        item: Uri,
        dialog: BottomDialog,
    ) {
        action = 0
        context = a
        this.target = sv
        this.payload = item
        this.dialog = dialog
    }

    constructor(
        sv: ConvertConfig,
        item: PasswordDialogBinding,
        pdfItem: PdfItemView,
        dialog: BottomDialog,
    ) {
        action = 1
        context = sv
        target = item
        payload = pdfItem
        this.dialog = dialog
    }

    /**
     * The list's order must match the order of the group's radio buttons, because onClick looks
     * codes up by button position.
     */
    constructor(
        button: RadioGroup,
        radio: BottomDialog,
        sv: ArrayList<*>,
        settings: Settings,
    ) {
        action = 2
        context = sv
        target = button
        payload = settings
        dialog = radio
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val sv = target as PasswordDialogBinding
                val a = context as ConvertConfig
                val item = payload as Uri
                // An empty field gives an empty string, and that is still tried as the password.
                val password = (sv.tracker as TextInputEditText).text.toString()
                try {
                    // opening the document verifies the password
                    val pdfiumCore = PdfiumCore(a)
                    try {
                        a.contentResolver.openFileDescriptor(item, "r").use { fd ->
                            pdfiumCore.closeDocument(pdfiumCore.newDocument(fd, password))
                        }
                    } catch (e: Exception) {
                        // Any failure to open the document ends up as one of two kinds. A password
                        // error stays a PdfPasswordException, which leads to the field error.
                        // Every other failure becomes a NullPointerException, which leads to the
                        // invalid-file message.
                        if (e is PdfPasswordException) throw PdfPasswordException()
                        else throw NullPointerException()
                    }
                    // This is reached only after the document opened, so the password stored with
                    // the PDF is one that worked.
                    a.addPdf(item, password = password)
                    dialog!!.dismiss()
                } catch (e: Exception) {
                    // A wrong password leaves the dialog open, so the user can correct the field
                    // and try again.
                    if (e is PdfPasswordException) {
                        (sv.tracker as TextInputEditText).error = a.getString(R.string.wrong_password)
                    } else {
                        a
                            .showSnackbarInstance(
                                a.getColor(android.R.color.holo_red_light),
                                a.getString(R.string.invalid_pdf_file),
                            )
                        dialog!!.dismiss()
                    }
                }
            }

            1 -> {
                val sv = context as ConvertConfig
                val item = target as PasswordDialogBinding
                val pdfItem = payload as PdfItemView
                // An empty field is no number: the dialog stays open and nothing changes.
                sv.rotatePage((item.tracker as TextInputEditText).text.toString().toIntOrNull() ?: return, pdfItem)
                // The dialog closes only after rotatePage has returned with a parsed number.
                dialog!!.dismiss()
            }

            else -> {
                val button = target as RadioGroup
                val sv = context as ArrayList<*>
                val settings = payload as Settings
                // position of the checked button among the radio buttons of the group
                var index = 0
                // Only RadioButton children are counted, so other views in the group do not shift
                // the index. For example, children [label, rbA, rbB checked] give index 1.
                for (i in 0 until button.childCount) {
                    val child = button.getChildAt(i)
                    if (child is RadioButton) {
                        if (child.isChecked) break
                        index++
                    }
                }

                // The dialog closes before the language is applied and the activity restarts.
                dialog!!.dismiss()
                val language = sv[index] as String
                // The code is stored exactly as picked, including the default marker.
                settings.preferences.value.language = language
                (settings.application as App).run {
                    // "df" stands for the default locale
                    if (language == "df") {
                        App.setAppLocale(AppConstants.locale)
                        // Only the default choice updates AppConstants.languageCode.
                        AppConstants.languageCode = language
                    } else {
                        App.setAppLocale(Locale(language))
                    }
                }
                BaseConverterActivity.restartWithFade(settings)
            }
        }
    }
}
