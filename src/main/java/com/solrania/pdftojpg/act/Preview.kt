/*
 * Shows a PDF in one of two modes chosen by the "for_preview" intent extra: a read-only scrolling
 * PDFView, or a grid of selectable page thumbnails. In selection mode, onCreate opens the URI,
 * reads the page count and first-page size through Pdfium when a password is given or through the
 * platform PdfRenderer otherwise, and fills `pages` with one item per page. It then marks the
 * pages named in the "selected_pages" extra. handleBack turns those selection flags back into a
 * range string and returns it to the caller.
 */
package com.solrania.pdftojpg.act

import app.adapter.PageSelectAdapter
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.RunnableDispatcher
import androidx.recyclerview.widget.GridLayoutManager
import callback.PdfLoadListener
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.databinding.ActPreviewBinding
import com.solrania.pdftojpg.view.ShadowButton
import com.shockwave.pdfium.PdfiumCore
import data.Repository
import listener.ActionClickListener
import model.PageItem
import com.github.barteksc.pdfviewer.source.DocumentSource
import app.task.TaskRunnable
import app.convert.ui.BaseConverterActivity
import app.convert.ui.PreviewClickListener
import app.convert.ui.PreviewSelectionListener
import app.convert.ui.RecyclerScrollListener
import com.github.barteksc.pdfviewer.PDFView

class Preview : BaseConverterActivity() {
    lateinit var viewBinder: ActPreviewBinding
    lateinit var pdfiumCore: PdfiumCore
    /**
     * One entry per page, where index i holds page number i + 1; the same list is handed to the
     * adapter, so filling it later populates the grid.
     */
    @JvmField val pages = ArrayList<PageItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = ActPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)

        // Preview mode only displays the document, so the done button, menu icon and thumbnail
        // grid are hidden.
        if (intent.getBooleanExtra("for_preview", false)) {
            viewBinder.doneBtn.visibility = View.GONE
            (viewBinder.actionLayout.packegeName as ImageView).visibility = View.GONE
            viewBinder.pdfView.visibility = View.VISIBLE
            viewBinder.recyclerView.visibility = View.GONE
            val uri = intent.data
            val password = intent.getStringExtra("password")
            val setting = PDFView.Configurator(viewBinder.pdfView, DocumentSource(21, uri))
            setting.listener = PdfLoadListener(this)
            setting.password = password
            setting.load()
        } else {
            // Only initialised in selection mode; since it is lateinit, reading it in preview mode
            // would throw UninitializedPropertyAccessException.
            pdfiumCore = PdfiumCore(this)
            val adapter = PageSelectAdapter(this, pages)
            val layoutManager = GridLayoutManager()
            viewBinder.pdfView.visibility = View.GONE
            viewBinder.recyclerView.visibility = View.VISIBLE
            viewBinder.recyclerView.setLayoutManager(layoutManager)
            viewBinder.recyclerView.setAdapter(adapter)
            viewBinder.recyclerView.setHasFixedSize(true)
            adapter.selectionListener = PreviewSelectionListener(this)
            // Posting to the main looper defers this until after onCreate has returned.
            Handler(Looper.getMainLooper()).post(RunnableDispatcher(15, adapter))
            viewBinder.recyclerView.addOnScrollListener(
                RecyclerScrollListener(
                    adapter,
                    this
                )
            )
            val uri = intent.data
            val password = intent.getStringExtra("password")
            // Without a readable file descriptor the done and menu buttons stay unset
            run setup@{
                if (uri != null) {
                    Repository.prepareUri(applicationContext, uri)
                    val parcelFileDescriptor =
                        contentResolver.openFileDescriptor(uri, "r") ?: return@setup
                    var totalPageCount = 0
                    val context = adapter.context
                    // A non-empty password sends the document through Pdfium, which is given the
                    // password; PdfRenderer is given none.
                    if (!password.isNullOrEmpty()) {
                        val pdfDocument = pdfiumCore.newDocument(parcelFileDescriptor, password)
                        totalPageCount = pdfiumCore.getPageCount(pdfDocument)
                        adapter.pdfDocument = pdfDocument
                        // The cast requires the adapter's context to be a Preview, otherwise it
                        // throws ClassCastException.
                        val pdfiumCore = (context as Preview).pdfiumCore
                        // The first page's size sets the blank bitmap; a 595×842 page gives a
                        // 595×842 ARGB_8888 bitmap of 595*842*4 = 2,003,960 bytes.
                        pdfiumCore.openPage(pdfDocument, DEFAULT_INDEX)
                        val height = pdfiumCore.getPageHeight(pdfDocument, DEFAULT_INDEX)
                        val bitmap = Bitmap.createBitmap(
                            pdfiumCore.getPageWidth(pdfDocument, DEFAULT_INDEX),
                            height,
                            Bitmap.Config.ARGB_8888
                        )
                        adapter.blankBitmap = bitmap
                        bitmap.eraseColor(context.getColor(R.color.invert_text))
                    } else {
                        val renderer = PdfRenderer(parcelFileDescriptor)
                        totalPageCount = renderer.pageCount
                        adapter.pdfRenderer = renderer
                        val page = renderer.openPage(DEFAULT_INDEX)
                        val bitmap = Bitmap.createBitmap(
                            page.width,
                            page.height,
                            Bitmap.Config.ARGB_8888
                        )
                        adapter.blankBitmap = bitmap
                        bitmap.eraseColor(context.getColor(R.color.invert_text))
                        // PdfRenderer allows only one open page at a time, so this page must be
                        // closed before any other page can be opened from the renderer.
                        page.close()
                    }
                    // Clearing first keeps the list at exactly totalPageCount items; with zero
                    // pages the range 0..-1 is empty and the list stays empty.
                    pages.clear()
                    for (i in 0..totalPageCount - 1) {
                        pages.add(PageItem(i))
                    }
                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(adapter, 11, this),
                        100
                    )
                }
                viewBinder.doneBtn.visibility = View.VISIBLE
                viewBinder.doneBtn.setOnClickListener(PreviewClickListener(this, 1))
                (viewBinder.actionLayout.packegeName as ImageView).setImageResource(R.drawable.baseline_more_vert_24)
                (viewBinder.actionLayout.packegeName as ImageView).setOnClickListener(ActionClickListener(this, 4, adapter))
            }

            // Computed after the setup block, so without a URI or descriptor the list is empty and
            // the default becomes "1-0", whose range selects nothing.
            val defaultPageRange = "1-" + pages.size
            val pageRanges = intent.getStringExtra("selected_pages")
                ?: defaultPageRange
            // Entries must be separated by exactly ", ", and every number must lie between 1 and
            // pages.size. For example, "1-3, 5" splits into "1-3", which marks pages[0] to
            // pages[2], and "5", which marks pages[4].
            val selectedPageArray = pageRanges.split(", ".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            selectedPageArray.forEach { text ->
                if (text.contains("-")) {
                    val selectedRangeArray = text.split("-".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    IntRange(
                        selectedRangeArray[0].toInt(),
                        selectedRangeArray[1].toInt()
                    ).forEach {
                        pages[it - 1].selected = true
                    }
                } else {
                    pages[text.toInt() - 1].selected = true
                }
            }
        }
        // Runs in both modes.
        val actionTextButton = findViewById<ShadowButton>(R.id.action_text_btn)
        actionTextButton.textView.text = getString(R.string.preview)
        actionTextButton.setOnClickListener(PreviewClickListener(this, 0))

    }

    // Returns the selected pages as a compact list such as "1-3, 5"
    override fun handleBack() {
        // Preview mode has no selection to return.
        if (intent.getBooleanExtra("for_preview", false)) {
            finish()
            return
        }
        // Walks the pages in order: a selected page opens a run or extends it, and an unselected
        // page closes any open run. With pages 1, 2, 3 and 5 of 6 selected, page 4 appends "1-3, "
        // and page 6 appends "5, ".
        var startRange: Int? = null
        var endRange: Int? = null
        val selectedPage = StringBuilder()
        for (page in 1..pages.size) {
            if (page - 1 < pages.size && pages[page - 1].selected) {
                if (startRange == null) startRange = page
                endRange = page
            } else {
                // An unselected page with no open run adds nothing.
                if (startRange == null) continue
                if (endRange == startRange) selectedPage.append(startRange)
                else selectedPage.append("$startRange-$endRange")
                selectedPage.append(", ")
                // endRange is not reset here because the next selected page overwrites it before
                // it is read again.
                startRange = null
            }
        }
        // A run still open at the last page is written without a trailing separator; for example,
        // pages 5 and 6 selected give "5-6".
        if (startRange != null) {
            selectedPage.append(startRange)
            if (endRange != startRange) selectedPage.append("-$endRange")
        }

        Log.d(ContentValues.TAG, "createNumberString: $selectedPage")
        // Removes the ", " left behind when the last run closed before the final page, so "1-3, 5,
        // " becomes "1-3, 5".
        if (selectedPage.isNotEmpty() && selectedPage.contains(",") && selectedPage[selectedPage.length - 2] == ',') selectedPage.setLength(
            selectedPage.length - 2
        )
        val selected = selectedPage.toString()
        // With no page selected, the activity stays open and only shows a message.
        if (selected.trim().isEmpty()) {
            showSnackbar(this, getString(R.string.select_one_page))
            return
        }
        // Echoes the incoming "index" extra, defaulting to 0, so the caller can match the returned
        // "selected_pages" to its item.
        setResult(
            RESULT_FIRST_USER, Intent().putExtra("index", intent.getIntExtra("index",
                DEFAULT_INDEX))
                .putExtra("selected_pages", selected)
        )

        finish()

    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
