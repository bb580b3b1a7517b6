/*
 * Inflates the preview layout and gathers its views into one object, so callers can read them as
 * fields.
 */
package com.solrania.pdftojpg.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceInfo
import com.solrania.pdftojpg.R
import com.github.barteksc.pdfviewer.PDFView

/** Views of R.layout.act_preview. */
class ActPreviewBinding(
    @JvmField val root: View,
    @JvmField val actionLayout: DeviceInfo,
    @JvmField val doneBtn: View,
    @JvmField val pdfView: PDFView,
    @JvmField val recyclerView: RecyclerView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActPreviewBinding {
            // Inflated without a parent and not attached, so the caller has to set root as its
            // content itself.
            val view = inflater.inflate(R.layout.act_preview, null, false)
            return ActPreviewBinding(
                view, DeviceInfo.bind(view.findViewById(R.id.action_layout)), view.findViewById(R.id.done_btn),
                view.findViewById(R.id.pdf_view), view.findViewById(R.id.recyclerView),
            )
        }
    }
}
