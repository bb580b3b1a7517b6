/*
 * Screen where the user builds a list of PDFs to convert to images, sets output format, quality
 * and an optional watermark, and then starts Convert2 with all of it packed into intent extras.
 * Every file enters through addPdf, whether it comes from a picker callback, a VIEW intent, a
 * "uris" extra or saved state. addPdf renders a thumbnail, inserts a card at the top of
 * pdfListContainer and appends the uri to uriList. So uriList runs oldest-first while the cards
 * run newest-first, and submit and onSaveInstanceState reverse their lists to line the two up.
 * Each file's pages, rotation, password and watermark flag live on its PageItemView, and the code
 * reads them back by walking the card hierarchy.
 */
package com.solrania.pdftojpg.act

import app.convert.ui.BaseConverterActivity
import app.convert.ui.CompatUtils
import app.convert.ui.WatermarkRadioListener
import app.convert.ui.DialogClickListener
import app.convert.ui.UriPickCallback
import app.convert.ui.ConvertConfigClickListener
import app.convert.ui.DismissClickListener
import app.convert.ui.PdfItemClickListener
import app.convert.ui.ClickDispatcher
import app.convert.ui.CheckedChangeDispatcher
import app.convert.ui.WatermarkVisibilityListener
import app.convert.ui.SeekBarLabelListener
import app.convert.ui.AdLoadCallback
import app.convert.ui.ConvertActionCallback
import app.convert.ui.IntentExtras
import app.menu.PageItemView
import app.ads.PasswordDialogBinding
import app.pdf.AppInitTask
import listener.ActionClickListener
import binding.ConvertBinding
import model.PdfConfig
import model.WatermarkConfig
import settings.SettingsStore
import files.Repository
import util.PdfThumbnail
import watermark.WatermarkCheckListener
import sheet.BottomDialog
import androidx.activity.result.contract.ActivityResultContracts
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.view.ShadowButton

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.w_2
import androidx.core.content.ContextCompat
import androidx.cardview.widget.CardView

import com.google.android.gms.internal.ads.f01
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.material.textfield.TextInputEditText
import com.shockwave.pdfium.PdfiumCore

import common.AdLog

import org.json.JSONObject

import java.util.Collections
import java.util.Locale

class ConvertConfig : BaseConverterActivity() {

    /**
     * All three constants are 0. ZERO is used throughout as the first child index and the first
     * page index.
     */
    companion object {
        const val ZERO = 0
        const val DEFAULT_VALUE = 0
        const val STABLE = 0
    }

    val tag = "ConvertConfig"
    /**
     * registerForActivityResult runs during construction because the API requires registration
     * before the activity is started. Results are handed to UriPickCallback.
     */
    val pickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), UriPickCallback(this))
    /**
     * Lazy so that layoutInflater is first touched in onCreate's setContentView, after the
     * activity has a context.
     */
    val bindingLazy = lazy { ConvertBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value
    /**
     * Holds uris in the order they were added, the reverse of the card order on screen.
     * restoreState replaces the whole list.
     */
    var uriList = ArrayList<Uri>()
    val settingsLazy = lazy { SettingsStore(this) }
    val settings get() = settingsLazy.value
    @JvmField var interstitialAd: RewardedInterstitialAd? = null
    /**
     * Starts true. loadInterstitial leaves it true only while an ad request it started is still
     * outstanding.
     */
    @JvmField var adLoading = true
    /**
     * Image watermark picked by the user. submit refuses an image watermark while this is null.
     */
    @JvmField var wmImageUri: Uri? = null

    /**
     * Request 101 with result 1 carries a new page selection for the card at "index", counted from
     * the top of the list, so 0 is the newest file. A missing "index" falls back to 0.
     * "selected_pages" must be present, because the !! throws on null.
     */
    override fun onActivityResultCode(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101 && resultCode == 1 && data != null) {
            val index = data.getIntExtra("index", ZERO)
            val rawPages = data.getStringExtra("selected_pages")!!
            // Walks the same nesting that addPdf builds: CardView, then the vertical LinearLayout,
            // then the row, then the PageItemView.
            val child = binding.pdfListContainer.getChildAt(index) as ViewGroup
            val cardView = child.getChildAt(ZERO) as ViewGroup
            val linearLayout = cardView.getChildAt(ZERO) as ViewGroup
            val pageItemView = linearLayout.getChildAt(ZERO) as PageItemView
            pageItemView.selectedPages = rawPages
            val detailsTv = pageItemView.detailsTv
            // Rewrites the details line in the same "<pages> | <count>" layout that addPdf uses,
            // so the card matches the new selection.
            val formatted = String.format(Locale.getDefault(), "%s | %d", f01.a(rawPages, Locale.getDefault()), f01.b(rawPages))
            detailsTv.text = formatted
        }
    }

    /**
     * A single pick starts an ad load before adding the file. The multi-pick path below does not.
     */
    override fun onImagePicked(requestCode: Int, uri: Uri?) {
        if (requestCode == 1 && uri != null) {
            loadInterstitial()
            addPdf(uri)
        }
    }

    /**
     * Each uri is inserted at the top in turn, so the last uri in the list ends up as the first
     * card.
     */
    override fun onImagesPicked(requestCode: Int, uris: List<Uri>?) {
        if (requestCode == 1 && uris != null) {
            for (uri in uris) {
                addPdf(uri)
            }
        }
    }

    /**
     * Defaults describe a fresh file: all pages, rotation 0, no password. restoreState passes
     * fromCreate = true with the stored values. The uri joins uriList only after a thumbnail
     * renders.
     */
    fun addPdf(uri: Uri, fromCreate: Boolean = false, pages: String = getString(R.string.all), pageRotation: Int = ZERO, password: String? = null) {
        // Read-only descriptor. If opening fails, the user sees a snackbar, the uri is dropped
        // from uriList, and execution continues with a null descriptor so that updateEmptyState
        // still runs.
        val fileDescriptor = try {
            contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            e.printStackTrace()
            showSnackbarInstance(getColor(android.R.color.holo_red_light), getString(R.string.failed_to_open_file))
            uriList.remove(uri)
            null
        }
        if (fileDescriptor != null) {
            val displayName = Repository.getDisplayName(this, uri)
            // With a password, PdfiumCore opens the file. Without one, the platform PdfRenderer
            // does, and a null result from that branch means the file needs a password.
            val thumbnail: PdfThumbnail? = if (password != null) {
                val pdf = PdfiumCore(this)
                val document = pdf.newDocument(fileDescriptor, password)
                // Page 0 is opened before its size is read and before it is rendered.
                pdf.openPage(document, ZERO)
                val ratio = pdf.getPageWidth(document, ZERO).toFloat() / pdf.getPageHeight(document, ZERO).toFloat()
                // The thumbnail is 80 dp wide, and its height keeps the page's aspect ratio. At
                // density 2.0 the width is 160 px; a 595×842 page gives a ratio of about 0.7067,
                // so the height is 226 px.
                val bitmapWidth = (80 * Resources.getSystem().displayMetrics.density).toInt()
                val bitmapHeight = (bitmapWidth / ratio).toInt()
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                // A new ARGB_8888 bitmap starts transparent, so it is filled white first.
                // Transparent areas of the page then show as white.
                bitmap.eraseColor(Color.parseColor("#FFFFFF"))
                pdf.renderPageBitmap(document, bitmap, ZERO, ZERO, ZERO, bitmapWidth, bitmapHeight, true)
                // The page count is read before the document is closed.
                PdfThumbnail(bitmap, pdf.getPageCount(document)).also { pdf.closeDocument(document) }
            } else {
                var pdfRenderer: PdfRenderer? = null
                try {
                    // PdfRenderer throws for a file it cannot open. That leaves thumbnail null, and
                    // the user is asked for a password.
                    pdfRenderer = PdfRenderer(fileDescriptor)
                } catch (_: Exception) {
                }
                if (pdfRenderer == null) null else {
                    val page = pdfRenderer.openPage(ZERO)
                    val ratio = page.width.toFloat() / page.height.toFloat()
                    val bitmapWidth = (80 * Resources.getSystem().displayMetrics.density).toInt()
                    val bitmapHeight = (bitmapWidth / ratio).toInt()
                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.parseColor("#FFFFFF"))
                    // Null clip and transform scale the whole page to the bitmap. Mode 1 is
                    // PdfRenderer's display render mode.
                    page.render(bitmap, null, null, 1)
                    // The page is closed before the renderer, because PdfRenderer allows one open
                    // page at a time.
                    page.close()
                    PdfThumbnail(bitmap, pdfRenderer.pageCount).also { pdfRenderer.close() }
                }
            }
            // Shows a non-cancelable password sheet naming the file. The descriptor is closed and
            // the method returns early, so the uri is not added to uriList and updateEmptyState is
            // skipped.
            if (thumbnail == null) {
                val passwordBinding = PasswordDialogBinding.inflate(layoutInflater)
                val bottomDialog = BottomDialog(this)
                bottomDialog.setCancelable(false)
                bottomDialog.setContentView(passwordBinding.getRoot())
                bottomDialog.show()
                (passwordBinding.items as TextView).text = getString(R.string.password_input, Repository.getDisplayName(applicationContext, uri))
                val passwordEditText = passwordBinding.tracker as TextInputEditText
                passwordEditText.setText("")
                // Posted 200 ms later on the current thread's looper, so the runnable runs after
                // the sheet has been shown.
                Handler().postDelayed(androidx.activity.RunnableDispatcher(16, passwordEditText), 200L)
                (passwordBinding.pending as ImageView).setOnClickListener(DismissClickListener(bottomDialog, 1))
                // DialogClickListener gets the binding, the uri and the sheet, so the password
                // entered in the sheet can be acted on for this file.
                val listener = DialogClickListener(passwordBinding, this, uri, bottomDialog)
                (passwordBinding.queue as TextView).setOnClickListener(listener)
                (passwordBinding.pending as ImageView).setOnClickListener(DismissClickListener(bottomDialog, 2))
                fileDescriptor.close()
                return
            } else {
                val bitmap = thumbnail.bitmap
                val totalPageCount = thumbnail.pageCount
                // When rebuilding from saved state, the uri is already in uriList and must not be
                // appended again.
                if (!fromCreate) {
                    uriList.add(uri)
                }
                // Converts 5 dp to pixels. The card uses it for elevation and outer margins, and
                // three times it (15 dp) as the corner radius.
                val margin = (5 * Resources.getSystem().displayMetrics.density).toInt()
                val cardView = CardView(this).apply {
                    cardElevation = margin.toFloat()
                    radius = 3f * margin
                }
                val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
                val topContainer = LinearLayout(this)
                val deleteButtonParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                val deleteButton = ImageView(this)
                deleteButton.setImageResource(R.drawable.baseline_delete_red_24)
                deleteButton.setBackgroundResource(R.drawable.button_bg)
                val padding = (2 * Resources.getSystem().displayMetrics.density).toInt()
                deleteButton.setPadding(padding, padding, padding, padding)
                deleteButtonParams.marginEnd = margin
                deleteButtonParams.gravity = Gravity.CENTER
                deleteButton.layoutParams = deleteButtonParams
                // Zero width with weight 1 lets the PageItemView take all the row width the delete
                // button leaves over.
                val pageItemParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply { weight = 1f }
                val pageItemView = PageItemView(this).apply { layoutParams = pageItemParams }
                // With the all-pages label, the label itself and the file's total page count are
                // shown. Any other selection shows a label and count derived from the pages
                // string.
                pageItemView.detailsTv.text = String.format(
                    Locale.getDefault(),
                    "%s | %d",
                    if (pages != getString(R.string.all)) f01.a(pages, Locale.getDefault()) else pages,
                    if (pages != getString(R.string.all)) f01.b(pages) else totalPageCount
                )
                // Puts the card's rotation radio group in line with pageRotation before the other
                // fields are filled in.
                rotatePage(pageRotation, pageItemView)
                pageItemView.selectedPages = pages
                pageItemView.nameTv.text = displayName
                pageItemView.prevIv.setImageBitmap(bitmap)
                pageItemView.password = password
                pageItemView.wmCheckbox.setOnCheckedChangeListener(WatermarkCheckListener(this, 1))
                pageItemView.foreground = ContextCompat.getDrawable(this, R.drawable.button_bg)
                // The click listener captures uri, password, card and view, so it can act on this
                // one entry.
                pageItemView.setOnClickListener(PdfItemClickListener(this, uri, password, cardView, pageItemView))
                // The delete listener gets the card and the uri so it can act on both the view and
                // its list entry.
                deleteButton.setOnClickListener(ClickDispatcher(this, cardView, uri, 0))
                topContainer.addView(pageItemView)
                topContainer.addView(deleteButton)
                container.addView(topContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                cardView.addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // Index 0 puts the newest file on top. This is why card order is the reverse of
                // uriList.
                binding.pdfListContainer.addView(cardView, ZERO)
                // The container creates layoutParams during addView, so margins can only be set
                // after the card is added.
                cardView.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        if (cardView.left != -1) {
                            it.leftMargin = margin
                        }
                        if (margin != -1) {
                            it.topMargin = margin
                        }
                        if (cardView.right != -1) {
                            it.rightMargin = margin
                        }
                        if (margin != -1) {
                            it.bottomMargin = margin
                        }
                    }
                }
            }
        }
        // Reached on success and after an open failure, but not when the password sheet is shown.
        updateEmptyState()
        // Safe-call because the descriptor is null when opening failed.
        fileDescriptor?.close()
    }

    /**
     * True as soon as any card's watermark box is checked. An empty list gives false.
     */
    fun anyWatermarkChecked(): Boolean {
        val container = binding.pdfListContainer
        for (i in 0 until container.childCount) {
            val cardView = container.getChildAt(i) as CardView
            val linearLayout = cardView.getChildAt(ZERO) as LinearLayout
            val pageItemView = (linearLayout.getChildAt(ZERO) as ViewGroup).getChildAt(ZERO) as PageItemView
            if (pageItemView.wmCheckbox.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one PdfConfig per card, top to bottom. It checks the watermark settings, saves the
     * three output checkboxes, and starts Convert2. uriList is reversed for the call and reversed
     * back on both the early return and the normal exit.
     */
    fun submit() {
        val pdfConfigs = ArrayList<PdfConfig>()
        val count = binding.pdfListContainer.childCount
        for (i in 0 until count) {
            val child = binding.pdfListContainer.getChildAt(i) as CardView
            val pageItemView = (child.getChildAt(ZERO) as LinearLayout).getChildAt(ZERO) as ViewGroup
            val view = pageItemView.getChildAt(ZERO) as PageItemView
            // An all-pages selection is sent as the text with the all label removed, so plain
            // "All" becomes an empty string.
            val pagesString = view.selectedPages.replace(getString(R.string.all), "")
            val pageRotation = view.pageRotation
            val password = view.password
            pdfConfigs.add(PdfConfig(pagesString, pageRotation, password, view.wmCheckbox.isChecked))
        }
        // Items are added at the top of the list, so the views run in reverse order of the uris
        Collections.reverse(uriList)
        val percent = binding.qualitySeek.progress
        val wmConfig: WatermarkConfig? = if (anyWatermarkChecked()) {
            val binding1 = binding
            // Fails in two cases: the image container is visible but no image is picked, or the
            // container is gone and the text field is empty. Any other state builds a config.
            if (!(binding1.wmImageContainer.visibility == View.VISIBLE && wmImageUri == null) && (binding1.wmImageContainer.visibility != View.GONE || !binding1.wmTextEt.text.isNullOrEmpty())) {
                // The rotation text field is shown only below API 26 (see onCreate). An empty
                // field counts as 0.
                val rotation = if (binding1.wmRotationEt.visibility == View.VISIBLE) {
                    if (binding1.wmRotationEt.text.isNullOrEmpty()) 0 else binding1.wmRotationEt.text.toString().toInt()
                } else {
                    binding1.wmRotationSeek.progress
                }
                // Exactly one of text or image is set, chosen by whether the image container is
                // visible.
                val watermarkText = if (binding1.wmImageContainer.visibility == View.VISIBLE) null else binding1.wmTextEt.text.toString()
                val watermarkImageUri = if (binding1.wmImageContainer.visibility == View.VISIBLE) wmImageUri else null
                val textColorValue = binding1.wmColorCard.cardBackgroundColor.defaultColor
                val isRepeat = binding1.wmRepeatCheckbox.isChecked
                // Seek progress is scaled to a fraction, so 50 gives 0.5. The same scaling applies
                // to the two position values below.
                val size = binding1.wmSizeSeek.progress / 100.0f
                // Maps progress 0–100 onto 0–255 and truncates: 100 gives 255, 40 gives 102.
                val transparency = (binding1.transparencySeek.progress * 2.55).toInt()
                val positionY = binding1.verticalSeek.progress / 100.0f
                val positionX = binding1.horizontalSeek.progress / 100.0f
                // The constructor takes positionY before positionX. The JSON below uses named
                // keys, so the order does not carry over.
                WatermarkConfig(watermarkText, watermarkImageUri, textColorValue, rotation.toDouble(), isRepeat, size.toDouble(), transparency, positionY.toDouble(), positionX.toDouble())
            } else {
                showSnackbar(this, getString(R.string.complete_watermark_configuration))
                Collections.reverse(uriList)
                return
            }
        } else {
            null
        }

        val overwriteEnabled = binding.overwriteCheck.isChecked
        // Each checkbox is written with apply(), which updates the in-memory preferences at once.
        // The reads below therefore return the values just written, not the defaults.
        settings.preferences().edit().putBoolean("overwrite", overwriteEnabled).apply()
        val separateEnabled = binding.separateCheck.isChecked
        settings.preferences().edit().putBoolean("separate", separateEnabled).apply()
        val galleryEnabled = binding.galleryCheck.isChecked
        settings.preferences().edit().putBoolean("visible_to_gallery", galleryEnabled).apply()

        val intent = Intent(this, Convert2::class.java)
        intent.putExtra("overwrite", settings.preferences().getBoolean("overwrite", true))
        intent.putExtra("separate", settings.preferences().getBoolean("separate", true))
        intent.putExtra("save_to_gallery", settings.preferences().getBoolean("visible_to_gallery", true))

        // find selected radio
        var selectedFormatIndex = ZERO
        // Finds the index of the checked format button. onCreate checks the first one, so one is
        // always selected before this runs.
        while (!(binding.formatGroup.getChildAt(selectedFormatIndex) as RadioButton).isChecked) {
            selectedFormatIndex++
        }

        intent.putExtra("save_type", selectedFormatIndex)
        intent.putExtra("percent", percent)
        // pdfConfigs and uriList share one order here, because uriList was reversed above.
        intent.putExtra("pdf_configs", pdfConfigs)
        intent.putExtra("list", uriList)

        val watermarkJson = if (wmConfig != null) {
            JSONObject()
                .put("text", wmConfig.text)
                .put("imageUri", wmConfig.imageUri?.toString())
                .put("textColor", wmConfig.textColor)
                .put("rotation", wmConfig.rotation)
                .put("repeat", wmConfig.repeat)
                .put("size", wmConfig.size)
                .put("transparency", wmConfig.transparency)
                .put("positionX", wmConfig.positionX)
                .put("positionY", wmConfig.positionY)
        } else null

        // The string template turns a null config into the text "null", so this extra is always a
        // string.
        intent.putExtra("watermark_data", "$watermarkJson")
        startActivity(intent)

        val app = application as App
        // app.showInterstitial is set to false here. AppInitTask is posted to the main looper to run 15
        // seconds later.
        app.showInterstitial = false
        // AppInitTask gets the App and is posted to run on the main looper 15 seconds after
        // conversion starts.
        Handler(Looper.getMainLooper()).postDelayed(AppInitTask(app, 1), 15000L)

        Collections.reverse(uriList)
    }

    /**
     * When no ad is held and the user is not premium, a request starts and adLoading stays true
     * for AdLoadCallback. Otherwise adLoading becomes false straight away. For example, a premium
     * user or an already-loaded ad gives false with no request.
     */
    fun loadInterstitial() {
        adLoading = true
        if (interstitialAd == null) {
            val app = application as App
            val showPremium = App.isPremium(app)
            if (!showPremium) {
                RewardedInterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdRequest.Builder().build(), AdLoadCallback(this))
                return
            }
        }
        adLoading = false
    }

    /**
     * Both branches queue 1 in pendingPages and ask for "application/pdf". Premium status only
     * decides which launcher opens.
     */
    fun launchPicker() {
        val app = application as App
        val value = App.isPremium(app)
        if (value) {
            pendingPages.add(1)
            contentLauncher.launch("application/pdf")
        } else {
            pendingPages.add(1)
            restartLauncher.launch("application/pdf")
        }
    }

    /**
     * Restores uriList, quality (default 10), output format (default index 0) and the per-file
     * pages, rotations and passwords, then rebuilds every card. If the bundle has no list, the
     * current uriList is rebuilt instead.
     */
    fun restoreState(savedInstanceState: Bundle) {
        val pagesList = savedInstanceState.getStringArrayList("pages")
        val rotations = savedInstanceState.getIntegerArrayList("rotates")
        val passwordList = savedInstanceState.getStringArrayList("passwords")
        val restoredList =
            if (isSdkAtLeast(33)) IntentExtras.getUriListFromBundle(savedInstanceState)
            else savedInstanceState.getParcelableArrayList<Uri>("list")
        if (restoredList != null) {
            uriList = restoredList
        }
        binding.qualitySeek.progress = savedInstanceState.getInt("mag", 10)
        val formatIndex = savedInstanceState.getInt("format_index")
        (binding.formatGroup.getChildAt(formatIndex) as RadioButton).isChecked = true
        binding.pdfListContainer.removeAllViews()
        // Each addPdf call inserts at the top, so walking uriList in order rebuilds the same
        // newest-first layout. fromCreate = true stops the uri from being appended to uriList a
        // second time.
        // addPdf drops a file that no longer opens from uriList, so the loop walks a copy.
        for ((i, uri) in uriList.toList().withIndex()) {
            // Each per-file list may be missing or shorter than uriList. Missing entries fall back
            // to rotation 0, the all-pages label, and no password.
            val rotation: Int = if (rotations == null || rotations.size <= i) 0 else rotations[i]
            val pages: String = if (pagesList == null || pagesList.size <= i) getString(R.string.all) else pagesList[i]
            // onSaveInstanceState stores "" for a file without a password. That comes back as a
            // non-null "", so addPdf opens the file through PdfiumCore with an empty password.
            val password = if (passwordList == null || passwordList.size <= i) null else passwordList[i]
            addPdf(
                uri,
                fromCreate = true,
                pages = pages,
                pageRotation = rotation,
                password = password
            )
        }
    }

    /**
     * Requires a loaded interstitialAd, because the !! throws otherwise. It attaches a
     * ConvertActionCallback carrying state and a UriPickCallback, then passes this activity
     * wrapped in ObjectWrapper to the remote object. A RemoteException is logged and not rethrown.
     */
    fun showAd(state: Int) {
        val ad = interstitialAd!!
        val contentCallback = ad.c
        contentCallback.k = ConvertActionCallback(this, state)
        contentCallback.l = UriPickCallback(this)
        val remote = ad.a
        if (remote != null) {
            try {
                remote.x3(contentCallback)
                remote.U(ObjectWrapper.wrap(this))
            } catch (e: RemoteException) {
                AdLog.error("#007 Could not call remote method.", e)
            }
        }
    }

    /**
     * 90, 180 and 270 check radio buttons 1, 2 and 3. Any other value checks button 0, stores the
     * value in pageRotation and puts it in that button's label; 45, for example, gives a button 0
     * labelled with 45. pageRotation is set here only in that second case.
     */
    fun rotatePage(rotation: Int, pageItemView: PageItemView) {
        if (rotation == 90 || rotation == 180 || rotation == 270) {
            val index = when (rotation) {
                90 -> 1
                180 -> 2
                else -> 3
            }
            (pageItemView.rotationGroup.getChildAt(index) as RadioButton).isChecked = true
        } else {
            val radioButton = pageItemView.rotationGroup.getChildAt(ZERO) as RadioButton
            radioButton.isChecked = true
            pageItemView.pageRotation = rotation
            radioButton.text = getString(R.string.rotation_n_d, rotation)
        }
    }

    /**
     * Swaps the empty pick prompt for the configuration list. Nothing in this class switches back.
     */
    fun updateEmptyState() {
        // Only acts while configList is gone, so repeat calls after the first have no effect.
        if (binding.configList.visibility == View.GONE) {
            binding.pickContainer.visibility = View.GONE
            binding.configList.visibility = View.VISIBLE
        }
    }

    /**
     * With no files, back closes the screen. Otherwise a non-cancelable sheet asks for
     * confirmation: "yes" goes to ConvertConfigClickListener code 2, and "no" just dismisses the
     * sheet.
     */
    override fun handleBack() {
        if (uriList.size == 0) {
            finish()
        } else {
            val bottomDialogBinding = w_2.inflate(layoutInflater)
            val bottomDialog = BottomDialog(this)
            bottomDialog.setCancelable(false)
            bottomDialog.setContentView(bottomDialogBinding.getRoot())
            (bottomDialogBinding.c as ImageView).visibility = View.GONE
            (bottomDialogBinding.f as TextView).text = getString(R.string.exit_message)
            (bottomDialogBinding.g as TextView).text = getString(R.string.exit)
            (bottomDialogBinding.d as TextView).text = getString(R.string.no)
            (bottomDialogBinding.e as TextView).text = getString(R.string.yes)

            val yesListener = ConvertConfigClickListener(this, 2)
            val noListener = DismissClickListener(bottomDialog, 0)

            (bottomDialogBinding.e as TextView).setOnClickListener(yesListener)
            (bottomDialogBinding.d as TextView).setOnClickListener(noListener)
            bottomDialog.show()
        }
    }

    /**
     * The order matters here. The binding is set as the content first; the default format is
     * checked before its listener is attached, so the default does not trigger the listener.
     * Incoming files are added only on a fresh start, and restoreState and the ad load run last.
     * ConvertConfigClickListener codes 0–6 tell the buttons apart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val app = application as App
        (binding.formatGroup.getChildAt(ZERO) as RadioButton).isChecked = true
        binding.formatGroup.setOnCheckedChangeListener(CheckedChangeDispatcher(this, ZERO))
        val seekBarListener = SeekBarLabelListener(this)
        if (isSdkAtLeast(26)) {
            // Below API 26 the quality bar keeps its plain minimum, because SeekBar gained a
            // settable minimum in API 26.
            CompatUtils.setMinimumValue(binding.qualitySeek)
        }
        binding.wmRepeatCheckbox.setOnCheckedChangeListener(WatermarkVisibilityListener(this, binding))
        binding.wmTypeGroup.setOnCheckedChangeListener(WatermarkRadioListener(this, binding))
        binding.qualityText.text = getString(R.string.quality_d, binding.qualitySeek.progress)
        binding.transparencyText.text = getString(R.string.transparency_d, binding.transparencySeek.progress)
        binding.verticalText.text = getString(R.string.vertical_position_d, binding.verticalSeek.progress)
        binding.horizontalText.text = getString(R.string.horizontal_position_d, binding.horizontalSeek.progress)
        // Visibility 0 is View.VISIBLE. The size label reads as an image size in image mode and as
        // a text size otherwise.
        binding.wmSizeText.text = if (binding.wmImageContainer.visibility == 0) getString(R.string.wm_image_size_d, binding.wmSizeSeek.progress) else getString(R.string.wm_text_size_d, binding.wmSizeSeek.progress)
        binding.qualitySeek.setOnSeekBarChangeListener(seekBarListener)
        binding.wmRotationSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.transparencySeek.setOnSeekBarChangeListener(seekBarListener)
        binding.horizontalSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.verticalSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.wmSizeSeek.setOnSeekBarChangeListener(seekBarListener)
        binding.overwriteCheck.isChecked = settings.preferences().getBoolean("overwrite", true)
        binding.separateCheck.isChecked = settings.preferences().getBoolean("separate", true)
        binding.galleryCheck.isChecked = settings.preferences().getBoolean("visible_to_gallery", true)
        binding.pickBtn.setOnClickListener(ConvertConfigClickListener(this, 3))
        binding.pickBtnCenter.setOnClickListener(ConvertConfigClickListener(this, 4))
        binding.wmColorCard.setOnClickListener(ActionClickListener(binding, 1, this))
        // API 26 and above use the rotation seek bar, and older versions use the text field.
        // submit reads whichever one is visible.
        if (isSdkAtLeast(26)) {
            binding.wmRotationText.text = getString(R.string.rotation_d, binding.wmRotationSeek.progress)
            binding.wmRotationEt.visibility = View.GONE
            binding.wmRotationSeek.visibility = View.VISIBLE
        } else {
            binding.wmRotationSeek.visibility = View.GONE
            binding.wmRotationEt.visibility = View.VISIBLE
        }
        binding.wmImageContainer.setOnClickListener(ConvertConfigClickListener(this, 5))
        binding.convertButton.setOnClickListener(ConvertConfigClickListener(this, 6))
        // Only on a fresh start, so a recreated activity does not add the opened PDF a second
        // time.
        if (savedInstanceState == null && intent.type != null && "application/pdf" == intent.type && "android.intent.action.VIEW" == intent.action) {
            val uri = intent.data
            if (uri != null) {
                addPdf(uri)
            }
        }
        // API 33 and above read the list through IntentExtras. Older versions use the plain
        // getter. A restored activity ignores the list.
        val importedList = if (isSdkAtLeast(33)) IntentExtras.getUris(intent) else intent.getParcelableArrayListExtra<Uri>("uris")
        if (importedList != null && savedInstanceState == null) {
            onImagesPicked(1, importedList)
        }
        // addPdf already shows the list after each successful file. This covers a uriList that is
        // non-empty with no new card added here.
        if (uriList.size > 0) {
            updateEmptyState()
        }
        findViewById<ShadowButton>(R.id.action_text_btn).apply {
            textView.text = getString(R.string.configuration)
            setOnClickListener(ConvertConfigClickListener(this@ConvertConfig, ZERO))
        }
        findViewById<ImageView>(R.id.action_iv_btn).apply {
            setOnClickListener(ConvertConfigClickListener(this@ConvertConfig, 1))
            setImageResource(R.drawable.baseline_add_box_24)
        }
        // A "saved_state" extra rebuilds the screen from a bundle passed by the caller. On
        // recreation, onRestoreInstanceState later rebuilds again, and restoreState clears the
        // cards first.
        intent.getBundleExtra("saved_state")?.let(::restoreState)
        loadInterstitial()
        com.bumptech.glide.c_2.v(application as App, binding.adView)
    }

    /**
     * Collects each card's pages, rotation and password from top to bottom, then reverses the
     * lists so index i matches uriList[i]. A null password is stored as "" because the list holds
     * strings.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val pagesList = ArrayList<String?>()
        val passwordsList = ArrayList<String?>()
        val rotationList = ArrayList<Int>()
        val count = binding.pdfListContainer.childCount
        for (i in 0 until count) {
            val view = (((binding.pdfListContainer.getChildAt(i) as CardView)
                .getChildAt(ZERO) as LinearLayout)
                .getChildAt(ZERO) as ViewGroup)
                .getChildAt(ZERO) as PageItemView
            pagesList.add(view.selectedPages)
            rotationList.add(view.pageRotation)
            passwordsList.add(view.password ?: "")
        }
        Collections.reverse(pagesList)
        Collections.reverse(rotationList)
        Collections.reverse(passwordsList)
        outState.putParcelableArrayList("list", uriList)
        outState.putInt("mag", binding.qualitySeek.progress)
        outState.putStringArrayList("pages", pagesList)
        outState.putIntegerArrayList("rotates", rotationList)
        outState.putStringArrayList("passwords", passwordsList)
        var formatIndex = ZERO
        // Same search as in submit: the index of the checked format button.
        while (!(binding.formatGroup.getChildAt(formatIndex) as RadioButton).isChecked) {
            formatIndex++
        }
        outState.putInt("format_index", formatIndex)
    }

    /**
     * The framework calls this after onStart, so the rebuild runs after onCreate has finished its
     * setup.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }
}
