/*
 * Click handler for the ConvertConfig screen, with one instance per button and the action fixed
 * when it is built. Most branches call straight back into ConvertConfig. The convert branch first
 * checks that a PDF is listed, then asks for storage permissions on older Android. After that it
 * shows a loaded interstitial, waits behind a progress dialog for one that is still loading, or
 * calls submit.
 */
package app.convert.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import com.bumptech.glide.d_2
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.ConvertConfig
import dialog.BottomDialog
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Action codes: 0 goes back, 1 adds a PDF within the free limit, 2 closes the task, 3 and 4 pick a
 * PDF, 5 opens the image picker. Any other value starts conversion.
 */
class ConvertConfigClickListener(
    private val config: ConvertConfig,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // This is the same hook that BackPressedCallback calls, so this button and the
                // system back press take one path.
                config.handleBack()
            }

            1 -> {
                // Without premium, picking is allowed only while fewer than 2 PDFs are listed, so
                // at most 2 can be held.
                if (App.isPremium(config.application as App) || config.uriList.size < 2) {
                    config.launchPicker()
                } else {
                    BaseConverterActivity.showSnackbar(config, config.getString(R.string.max_pdf_support))
                }
            }

            2 -> {
                // finishAndRemoveTask also drops the task from the recent-apps list.
                config.finishAndRemoveTask()
            }

            3 -> {
                config.launchPicker()
            }

            4 -> {
                config.launchPicker()
            }

            5 -> {
                // builds the media request and launches the picker
                val builder = PickVisualMediaRequest.Builder()
                val mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                builder.setMediaType(mediaType)
                val request = PickVisualMediaRequest()
                request.mediaType = mediaType
                config.pickLauncher.launch(request)
            }

            else -> {
                // Conversion needs at least one picked PDF.
                if (config.uriList.size < 1) {
                    // Returning here means neither the permission request nor the ad flow runs
                    // with an empty list.
                    BaseConverterActivity.showSnackbar(config, config.getString(R.string.no_pdf_picked))
                    return
                }
                // Storage permissions are requested only below Android 11 (API 30) and only when
                // either one is missing. From API 30 on, the check is skipped.
                if (
                    !(
                        (
                            config.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED &&
                                config.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED
                        ) ||
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    )
                ) {
                    // For example, on API 29 with read granted but write missing, the inner AND is
                    // false and both are requested under code 232. The answer comes back to
                    // config's onRequestPermissionsResult, and this tap does not start conversion.
                    config.requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ),
                        232,
                    )
                } else {
                    // A loaded ad is shown instead of converting directly. While an ad is still
                    // loading, a progress dialog and a ConvertDelayTask thread take over. With
                    // neither, conversion starts at once.
                    if (config.interstitialAd != null) {
                        config.showAd(1)
                    } else {
                        if (config.adLoading) {
                            // wait for the ad while showing a progress dialog
                            val v = config.layoutInflater.inflate(R.layout.progress_dialog, null, false)
                            val tvMessage: TextView? =
                                d_2.o(v, R.id.message_tv) as TextView?
                            if (tvMessage != null) {
                                tvMessage.apply {
                                    // This cast requires the root of progress_dialog to be a
                                    // LinearLayout; any other root throws ClassCastException.
                                    val v = v as LinearLayout
                                    text = config.getString(R.string.loading_ads)
                                    val builder = BottomDialog(config)
                                    builder.setContentView(v)
                                    // The dialog is shown before the thread starts, so
                                    // ConvertDelayTask always receives a dialog that is already
                                    // showing.
                                    builder.show()
                                    // Runs on a separate thread and receives the progress dialog.
                                    val t = Thread(ConvertDelayTask(config, builder, 0))
                                    t.start()
                                }
                            } else {
                                // Without message_tv the dialog has no message, so the id's
                                // resource name is put into the exception to identify it.
                                val name = v.resources.getResourceName(R.id.message_tv)
                                throw NullPointerException(
                                    "Missing" +
                                        " required " +
                                        "view with ID: $name",
                                )
                            }
                        } else {
                            config.submit()
                        }
                    }
                }
            }
        }
    }
}
