/*
 * Lists converted images and the folders holding them, starting from the app's output directory,
 * and lets the user step into subfolders, back out, and switch into a selection mode for bulk
 * actions. onCreate binds the views, reads the new-conversion extras, then runs loadFolder,
 * updateEmptyState and notifyDataSetChanged in that order. handleBack repeats the same sequence
 * for the parent folder. The items list is owned here and shared with ConvertedAdapter, and
 * loadFolder only appends to it, so any reload must clear it first and notify the adapter
 * afterwards. After a fresh conversion, images modified since the begin time are listed ahead of a
 * header for older ones.
 */
package com.solrania.pdftojpg.act

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.w_2
import androidx.core.content.FileProvider
import androidx.lifecycle.LazyInitializer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ConvertedAdapter
import ads.InterstitialLoadCallback
import app.device.DeviceInfo
import callback.ItemChangeListener
import common.BottomDialog
import app.ads.PasswordDialogBinding
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.menu.RatingView
import model.FileItem
import app.pdf.AppConstants
import com.google.android.gms.ads.AdRequest
import app.convert.ui.ActionDialogListener
import ui.AdapterCallback
import app.convert.ui.FileItemClickListener
import app.convert.ui.BaseConverterActivity
import app.convert.ui.DismissClickListener
import app.convert.ui.OptionsClickListener
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.nh1
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.view.ShadowButton
import listener.ActionClickListener
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class Converted : BaseConverterActivity(), ItemChangeListener {

    lateinit var binding: PasswordDialogBinding
    lateinit var adapter: ConvertedAdapter
    @JvmField val items = ArrayList<FileItem>()
    lateinit var backBtn: ShadowButton
    /**
     * Absolute path of the folder being shown; loadFolder sets it and copies it to the adapter,
     * and it must be set before updateTitle or updateEmptyState run.
     */
    lateinit var fileFolder: String
    /**
     * Taken from the launching intent; when true, only the listed folders are shown and images are
     * split around the begin time.
     */
    var isNewConvert = false
    /**
     * Comma-separated folder names; a folder matches only when its name is followed by a comma in
     * this string, so "a,b," matches a and b.
     */
    var folders: String? = null
    /**
     * Epoch milliseconds; with the default 0, every image counts as new and the older header is
     * removed again.
     */
    var begin: Long = 0
    @JvmField val preferences = lazy(LazyInitializer(2, this))

    companion object {
        @JvmField
        val TYPE_FOLDER = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * In selection mode the header shows the selection format filled with the passed value and the
     * total count of items, folders and header included; otherwise the folder title is restored.
     */
    override fun onItemSelected(index: Int) {
        if (adapter.selectionMode) {
            ((binding.pending as DeviceInfo).config as ShadowButton).textView.text =
                getString(R.string.selection_format, index, items.size)
        } else {
            updateTitle()
        }
    }

    /**
     * Mirrors onItemSelected, so the header shows the same text after a selection or a
     * deselection.
     */
    override fun onItemDeselected(index: Int) {
        if (adapter.selectionMode) {
            ((binding.pending as DeviceInfo).config as ShadowButton).textView.text =
                getString(R.string.selection_format, index, items.size)
        } else {
            updateTitle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_converted, null, false)
        // missingId is advanced before each lookup, so the exception at the end names the first
        // required view that was not found.
        var missingId = R.id.action_layout
        val actionView = d_2.o(view, R.id.action_layout)
        if (actionView != null) {
            val actionLayout = DeviceInfo.bind(actionView)
            missingId = R.id.ad_view
            val adView = d_2.o(view, R.id.ad_view) as AdView?
            if (adView != null) {
                missingId = R.id.recyclerView
                val recyclerView = d_2.o(view, R.id.recyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.zero_items_ll
                    val zeroItemsLl = d_2.o(view, R.id.zero_items_ll) as LinearLayout?
                    if (zeroItemsLl != null) {
                        // The inflated root is cast to LinearLayout, so the layout's root element
                        // must be one.
                        binding = PasswordDialogBinding(
                            view as LinearLayout,
                            actionLayout,
                            adView,
                            recyclerView,
                            zeroItemsLl,
                            8,
                            0
                        )
                        setContentView(binding.getRoot())

                        // The adapter holds the same list instance, so later changes to items
                        // appear after a notify call.
                        adapter = ConvertedAdapter(this, items)
                        (binding.items as RecyclerView).adapter = adapter
                        (binding.items as RecyclerView).layoutManager =
                            LinearLayoutManager(applicationContext)

                        adapter.itemClickListener = FileItemClickListener(this)
                        adapter.selectionListener = this
                        adapter.callback = AdapterCallback(this)

                        // The header's title view doubles as the back button and carries the
                        // folder title or the selection count.
                        backBtn = (binding.pending as DeviceInfo).config as ShadowButton
                        ((binding.pending as DeviceInfo).packegeName as ImageView).visibility = View.GONE
                        ((binding.pending as DeviceInfo).packegeName as ImageView)
                            .setImageResource(R.drawable.baseline_more_vert_24)
                        backBtn.textView.text = getString(R.string.converted_images)
                        backBtn.setOnClickListener(OptionsClickListener(this, 0))

                        // These extras must be read before loadFolder, because its filtering
                        // depends on them.
                        isNewConvert = intent.getBooleanExtra("is_new_convert", false)
                        folders = intent.getStringExtra("folders")
                        begin = intent.getLongExtra("begin_millis", 0)

                        // Listing starts at the output directory, and updateEmptyState may
                        // immediately call handleBack when nothing matching was found.
                        loadFolder(AppConstants.outputDir)
                        updateEmptyState()
                        adapter.notifyDataSetChanged()

                        // Ads are set up only when there is something to list; the interstitial
                        // also needs showInterstitial on and a non-premium user.
                        if (items.isNotEmpty()) {
                            val app = application as App
                            if (app.showInterstitial) {
                                if (App.isPremium(app)) {
                                    Log.d("c", "loadAndShowInterstitialAd cancelled by premium")
                                } else {
                                    val requestBuilder = AdRequest.Builder()
                                    InterstitialAd.load(
                                        this,
                                        "ca-app-pub-0000000000000000/0000000000",
                                        requestBuilder.build(),
                                        InterstitialLoadCallback(app, this)
                                    )
                                }
                            }
                            c_2.v(app, binding.queue as AdView)
                        }
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The overflow icon is visible and clickable only while selecting, and it gets a listener mode
     * different from the back button's.
     */
    fun setSelectionMode(mode: Boolean) {
        adapter.selectionMode = mode
        if (mode) {
            ((binding.pending as DeviceInfo).packegeName as ImageView).visibility = View.VISIBLE
            ((binding.pending as DeviceInfo).packegeName as ImageView).setOnClickListener(
                OptionsClickListener(this, 1)
            )
        } else {
            ((binding.pending as DeviceInfo).packegeName as ImageView).visibility = View.GONE
        }
    }

    /**
     * Appends folders first, then images, to items without clearing it, so callers clear the list
     * when reloading.
     */
    fun loadFolder(path: String) {
        fileFolder = path
        adapter.fileFolder = fileFolder
        val folder = File(path)
        // Subfolders show their own name; the output directory, or a path with no parent, shows
        // the default title.
        if (folder.parentFile != null && fileFolder != AppConstants.outputDir) {
            backBtn.textView.text = folder.name
        } else {
            backBtn.textView.text = getString(R.string.converted_images)
        }
        // If the folder cannot be listed, the method returns here and items is left unchanged.
        val files = folder.listFiles()?.toMutableList() ?: return
        // Sorting on lowercased names makes "B.jpg" come after "a.jpg".
        Collections.sort(files, compareBy<File> { it.name.toLowerCase() })

        // During a new conversion, folders absent from the comma-separated folders list are
        // skipped.
        files.filter { it.isDirectory }
            .filter { !isNewConvert || ",${folders!!}".contains(",${it.name},") }
            .forEach {
                val date = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date(it.lastModified()))
                // Images and subfolders inside this folder
                val itemCount = it.listFiles()?.let { children ->
                    children.size - children.count { f ->
                        !f.name.isImageFile() && !f.isDirectory
                    }
                } ?: 0
                // A folder holding 5 entries, 2 of them non-image files, gives a count of 3;
                // folders with a count of 0 are not listed.
                if (itemCount > 0) {
                    FileItem(it.name, true).apply {
                        this.date = date
                        details = String.format(Locale.getDefault(), "%d", itemCount)
                    }.also(items::add)
                }
            }

        val format: DateFormat = SimpleDateFormat(
            "dd/MM/yyyy",
            Locale.getDefault()
        )

        // New images come first, then a header with type 2, then older images, each group sorted
        // by name.
        if (isNewConvert) {
            files.sortBy { it.lastModified() }

            // An image modified exactly at begin counts as new.
            files.filter { it.name.isImageFile() && it.isFile && it.lastModified() >= begin }
                .sortedBy { it.name.toLowerCase() }
                .forEach {
                    val date = format.format(Date(it.lastModified()))

                    FileItem(it.name, false).apply {
                        this.date = date
                        details = nh1.i(it.length())
                    }.also(items::add)
                }

            // Header separating new images from older ones
            FileItem(getString(R.string.older_label), false)
                .apply { type = 2 }
                .also(items::add)

            files.filter { it.name.isImageFile() && it.isFile && it.lastModified() < begin }
                .sortedBy { it.name.toLowerCase() }
                .forEach {
                    val date = format.format(Date(it.lastModified()))

                    FileItem(it.name, false).apply {
                        this.date = date
                        details = nh1.i(it.length())
                    }.also(items::add)
                }

            // Drop the header when no older images follow it
            if (items.last().type == 2) {
                items.removeAt(items.size - 1)
            }
        } else {
            // Without a new conversion, every image file is listed in the name order set earlier.
            files.filter { it.name.isImageFile() && it.isFile }.forEach {
                val date = format.format(Date(it.lastModified()))

                FileItem(it.name, false).apply {
                    this.date = date
                    details = nh1.i(it.length())
                }.also(items::add)
            }
        }
    }


    /**
     * The text after the last dot is the extension, so "scan.v2.png" is looked up as "png"; names
     * without a dot, or whose type is unknown or not an image, give false.
     */
    private fun String.isImageFile(): Boolean {
        if (!contains(".")) return false
        val mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(substring(lastIndexOf(".") + 1))
        return mime?.startsWith("image") == true
    }


    /**
     * Goes into subfolders first, then deletes only the entries judged to be images by extension;
     * directories and non-image files stay in place.
     */
    fun File.deleteAllFilesAndFolders() {
        listFiles()?.forEach { child ->
            if (child.isDirectory) child.deleteAllFilesAndFolders()

            val isImage = child.name.contains(".") &&
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(child.name.substringAfterLast("."))
                        ?.startsWith("image") == true

            if (isImage) {
                child.delete()
                d_2.l(this@Converted, child.path)
            }
        }
    }

    /**
     * Collects content URIs for image files at every depth below this folder, in listing order,
     * through the FileProvider authority built from the package name.
     */
    fun File.collectImages(out: ArrayList<Uri>) {
        listFiles()?.forEach { child ->
            if (child.isDirectory) child.collectImages(out) else {
                val isImage = child.name.contains(".") &&
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(child.name.substringAfterLast("."))
                            ?.startsWith("image") == true
                // FileProvider.getUriForFile throws IllegalArgumentException for a file outside
                // the paths configured for that authority.
                if (isImage) out.add(
                    FileProvider.getUriForFile(
                        this@Converted,
                        "$packageName.fileprovider",
                        child
                    )
                )
            }
        }
    }


    /**
     * The back action first leaves selection mode; otherwise it moves up one folder unless already
     * at the output directory.
     */
    override fun handleBack() {
        if (adapter.selectionMode) {
            setSelectionMode(false)
            adapter.clearSelection()
        } else {
            val parent = File(adapter.fileFolder).parent
            var handled = false
            if (parent != null) {
                if (adapter.fileFolder != AppConstants.outputDir) {
                    // loadFolder appends, so the list is cleared before the parent is loaded.
                    items.clear()
                    loadFolder(parent)
                    updateEmptyState()
                    adapter.notifyDataSetChanged()
                    handled = true
                }
            }

            if (!handled) {
                val app = application as App
                // The rating prompt is shown at most once while shouldAskRating remains false, and
                // only when the list has items; otherwise the screen finishes.
                if (app.shouldAskRating && items.size > 0) {
                    app.shouldAskRating = false
                    val ratingView = RatingView(this@Converted)
                    val bottomDialog = BottomDialog(this@Converted)
                    bottomDialog.setContentView(ratingView)
                    bottomDialog.show()

                    ratingView.setOnItemClickListener(
                        ActionDialogListener(
                            0,
                            bottomDialog,
                            this@Converted
                        )
                    )
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * A list with no items, or only the header during a new conversion, counts as empty.
     */
    fun updateEmptyState() {
        if (items.size == 0 || isNewConvert && items.size == 1 && items[0].type == 2) {

            // At the root outside a new conversion, the empty layout replaces the list; elsewhere
            // the screen goes back, which loads the parent folder or leaves the screen.
            if (fileFolder == AppConstants.outputDir && !isNewConvert) {
                (binding.tracker as LinearLayout).visibility = View.VISIBLE
                (binding.items as RecyclerView).visibility = View.GONE
            } else {
                handleBack()
            }
        }
    }

    /**
     * Uses the same rule as loadFolder, so the title after leaving selection mode matches the
     * folder shown.
     */
    fun updateTitle() {
        val folder = File(fileFolder)
        if (folder.parentFile != null && fileFolder != AppConstants.outputDir) {
            backBtn.textView.text = folder.name
        } else {
            backBtn.textView.text = getString(R.string.converted_images)
        }
    }

    /**
     * The dialog is shown and its texts are set before the selection is checked.
     */
    fun showDeleteDialog() {
        val b = w_2.inflate(layoutInflater)
        val d = BottomDialog(this)
        d.setContentView(b.getRoot())
        d.show()
        (b.f as TextView).text = getString(R.string.delete_confirm_message)
        (b.g as TextView).text = getString(R.string.delete)
        (b.e as TextView).text = getString(R.string.yes)
        (b.d as TextView).text = getString(R.string.no)

        // Listeners are attached only when something is selected; otherwise the dialog closes again.
        if (!items.any { it.selected }) {
            d.dismiss()
            BaseConverterActivity.showSnackbar(this, getString(R.string.no_items_selected))
            return
        }

        (b.e as TextView).setOnClickListener(ActionClickListener(this, 2, d))
        (b.d as TextView).setOnClickListener(DismissClickListener(d, 3))
    }
}
