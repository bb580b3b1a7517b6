/*
 * The conversion screen reads its settings from the intent and from stored preferences, then hands
 * the URI list to TaskRunnable kind 8 on a new thread. magMultiply and compressFormat are set in
 * onCreate before that thread starts. Back goes through handleBack to handleClose, which only sets
 * cancelled while converting is true. The render, close, naming and failure helpers below take a
 * page index, a document or a path and keep no state of their own beyond pdfiumCore.
 */
package com.solrania.pdftojpg.act

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.w_2
import app.convert.ui.BaseConverterActivity
import app.convert.ui.ConvertClickListener
import app.convert.ui.IntentExtras
import app.convert.ui.WatermarkLoader
import app.task.TaskRunnable
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.view.ShadowButton
import data.SettingsStore
import java.io.File

/** The conversion screen: TaskRunnable 8 renders and saves the pages on a worker thread. */
class Convert2 : BaseConverterActivity() {
    @JvmField val tag = "Convert2"
    @JvmField var cancelled = false
    @JvmField var converting = false
    @JvmField val folderNames = StringBuilder()
    @JvmField var beginMillis = 0L
    @JvmField val fileExtension = ".pdf"
    @JvmField val pageFilePrefix = "page"
    @JvmField var magMultiply = 1f
    @JvmField var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    /**
     * Both lazies use WatermarkLoader, with 0 for the settings store and 1 for the watermark
     * config, and each is built on first access to value.
     */
    @JvmField val settingsStore = lazy(WatermarkLoader(this, 0))
    @JvmField val watermarkConfig = lazy(WatermarkLoader(this, 1))
    lateinit var binding: w_2
    lateinit var pdfiumCore: PdfiumCore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_convert2)
        binding = w_2(findViewById(android.R.id.content), findViewById<ShadowButton>(R.id.cancel_btn),
            findViewById(R.id.page_preview_iv), findViewById(R.id.progress_indicator),
            findViewById(R.id.file_name_tv), findViewById(R.id.completed_tv))
        (binding.c as ShadowButton).setOnClickListener(ConvertClickListener(this, 0))
        pdfiumCore = PdfiumCore(this)
        // The quality percent scales the stored render magnification (pdf points to pixels).
        magMultiply = (settingsStore.value as SettingsStore).getPreferences().getFloat("mag_multiply", 3f) *
            intent.getIntExtra("percent", 20) / 100f
        compressFormat = when (intent.getIntExtra("save_type", 0)) {
            1 -> Bitmap.CompressFormat.PNG
            2 -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        // From API 33 on, the list is read through IntentExtras; below that, the older getter is
        // used. A missing list becomes empty rather than null.
        val list = (if (isSdkAtLeast(33)) IntentExtras.getUriList(intent) else intent.getParcelableArrayListExtra<Uri>("list"))
            ?: ArrayList<Uri>()
        // converting is set before the worker starts, so from here on a back press cancels instead
        // of closing the screen.
        beginMillis = System.currentTimeMillis()
        converting = true
        Thread(TaskRunnable(this, 8, list)).start()
    }

    fun handleClose() {
        // While converting, back only sets cancelled and the screen stays open; once converting is
        // false, back finishes it.
        if (converting) cancelled = true else finish()
    }

    override fun handleBack() = handleClose()

    /** Renders one page at mag times its size in points onto white. */
    fun renderPage(index: Int, mag: Float, renderer: PdfRenderer, forPrint: Boolean): Bitmap {
        val page = renderer.openPage(index)
        // Each side is the page size in points times mag, with a floor of 1 pixel. For example, a
        // 612 x 792 pt page at mag 0.6 gives 367 x 475.
        val bitmap = Bitmap.createBitmap(maxOf(1, (page.width * mag).toInt()), maxOf(1, (page.height * mag).toInt()), Bitmap.Config.ARGB_8888)
        // Painting the bitmap white first means areas the page leaves transparent come out white.
        bitmap.eraseColor(Color.WHITE)
        page.render(bitmap, null, null, if (forPrint) PdfRenderer.Page.RENDER_MODE_FOR_PRINT else PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // PdfRenderer allows only one open page at a time, so this page must be closed before the
        // next one can be opened.
        page.close()
        return bitmap
    }

    fun renderPdfiumPage(index: Int, mag: Float, document: PdfDocument): Bitmap {
        // The page must be opened before its size is read or it is rendered at this index.
        pdfiumCore.openPage(document, index)
        val width = maxOf(1, (pdfiumCore.getPageWidthPoint(document, index) * mag).toInt())
        val height = maxOf(1, (pdfiumCore.getPageHeightPoint(document, index) * mag).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // Draws over the whole bitmap from 0,0, and the final true tells Pdfium to draw
        // annotations as well.
        pdfiumCore.renderPageBitmap(document, bitmap, index, 0, 0, width, height, true)
        return bitmap
    }

    /** Closes what a file was opened with: its PdfRenderer or its Pdfium document. */
    fun closeDocument(renderer: PdfRenderer?, document: PdfDocument?) {
        // Either argument may be null, so one helper closes a file whichever renderer opened it.
        renderer?.close()
        document?.let(pdfiumCore::closeDocument)
    }

    /** Tells that a file could not be opened; the conversion goes on with the next one. */
    fun showOpenFailure() = runOnUiThread {
        // Posted with runOnUiThread, so the worker thread can call it.
        showSnackbarInstance(getColor(android.R.color.holo_red_light), getString(R.string.failed_to_open_file))
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0

        /** "a/b_3.jpg" becomes "a/b_3(n).jpg" with the first n from start that is free. */
        @JvmStatic
        fun uniqueFilePath(start: Int, path: String): String {
            val dot = path.lastIndexOf('.')
            val candidate = path.substring(0, dot) + "(" + start + ")" + path.substring(dot)
            // Every try is built from the original path, so suffixes never stack; for example, if
            // (1) and (2) exist, start 1 gives a/b_3(3).jpg. The path must contain a dot, because
            // it is split at the last one.
            return if (File(candidate).exists()) uniqueFilePath(start + 1, path) else candidate
        }
    }
}
