// Stand-in for the PDF viewer's PDFView: shows the document's pages one after another, each rendered
// to the view's width through PdfiumCore (Apache PDFBox).
package viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import source.DocumentSource;

public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    void load(DocumentSource source, String password, PdfLoadCallback listener) {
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
            if (listener != null) listener.onError(e);
        }
    }
}
