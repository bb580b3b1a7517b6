// Stand-in for the PDF viewer's PDFView: shows the document's pages one after another, each rendered
// to the view's width through PdfiumCore (Apache PDFBox).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    /**
     * Unlike the library, which decodes in the background and renders pages lazily as they scroll
     * into view, this renders every page to a full-width bitmap at once on the calling thread.
     */
    void load(DocumentSource source, String password, OnLoadCompleteListener listener) {
        pages.removeAllViews();
        try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(source.uri, "r")) {
            PdfiumCore core = new PdfiumCore(getContext());
            PdfDocument document = core.newDocument(fd, password);
            int count = core.getPageCount(document);
            int width = getResources().getDisplayMetrics().widthPixels;
            int gap = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                int height = Math.max(1, Math.round((float) width * core.getPageHeight(document, i) / core.getPageWidth(document, i)));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                core.renderPageBitmap(document, bitmap, i, 0, 0, width, height, true);
                ImageView page = new ImageView(getContext());
                page.setAdjustViewBounds(true);
                page.setImageBitmap(bitmap);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = gap;
                pages.addView(page, params);
            }
            if (listener != null) listener.loadComplete(count);
        } catch (Exception e) {
            // Errors reach only a completion listener that also implements OnErrorListener, and
            // are otherwise dropped; the library takes a separate error listener.
            if (listener instanceof OnErrorListener) ((OnErrorListener) listener).onError(e);
        }
    }

    /** The source, password and listener of one load (a listener that is also an OnErrorListener hears of errors). */
    public static final class Configurator {
        private final PDFView view;
        private final DocumentSource source;
        public OnLoadCompleteListener listener;
        public String password;

        public Configurator(PDFView view, DocumentSource source) {
            this.view = view;
            this.source = source;
        }

        public void load() {
            view.load(source, password, listener);
        }
    }
}
