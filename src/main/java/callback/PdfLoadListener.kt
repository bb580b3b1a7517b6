/*
 * Registered with the Preview PDF viewer for both load completion and errors: a successful load is
 * only logged, and an error shows a snackbar on Preview.
 */
package callback

import android.util.Log
import com.solrania.pdftojpg.R
import com.solrania.pdftojpg.act.Preview
import app.convert.ui.BaseConverterActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/** Load result of the PDF viewer in Preview: a document that cannot be opened is reported. */
class PdfLoadListener(private val preview: Preview) : OnLoadCompleteListener, OnErrorListener {
    override fun loadComplete(pageCount: Int) {
        Log.d("Preview", "loaded $pageCount pages")
    }

    override fun onError(t: Throwable) {
        // The throwable is neither shown nor logged, so every error gets the same message.
        BaseConverterActivity.showSnackbar(preview, preview.getString(R.string.failed_to_open_file))
    }
}
