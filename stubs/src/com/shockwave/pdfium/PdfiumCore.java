// Stand-in for Pdfium's PdfiumCore: opens (password) PDFs, reports page counts and sizes (in pixels at the
// screen's dpi) and renders pages into a Bitmap, all through Apache PDFBox.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The stream is left open: closing it would close the caller's descriptor.
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        in.getChannel().position(0);
        try {
            // The whole file is copied into memory when the document opens, unlike Pdfium, which
            // keeps the descriptor and reads from it itself.
            byte[] bytes = in.readAllBytes();
            return new PdfDocument(password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    /**
     * Only the PDFBox document is closed and the descriptor stays open, unlike Pdfium, which also
     * closes the ParcelFileDescriptor that the document was opened from.
     */
    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
        } catch (IOException ignored) {
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /** Pages need no opening here. */
    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        return (int) (pageSize(doc, index)[0] * dpi / 72);
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return (int) (pageSize(doc, index)[1] * dpi / 72);
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) pageSize(doc, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) pageSize(doc, index)[1];
    }

    private static float[] pageSize(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        return page.getRotation() % 180 != 0
                ? new float[]{box.getHeight(), box.getWidth()} : new float[]{box.getWidth(), box.getHeight()};
    }

    /** Draws the page scaled to sizeX x sizeY at (startX, startY) over what the bitmap already holds. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int startX, int startY, int sizeX, int sizeY,
            boolean annotations) {
        int width = Math.min(sizeX, bitmap.getWidth() - startX), height = Math.min(sizeY, bitmap.getHeight() - startY);
        if (width <= 0 || height <= 0) return;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, startX, startY, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        // PDFBox clears the page area with the background colour first: render on a transparent layer.
        BufferedImage layer = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = layer.createGraphics();
        try {
            graphics.setBackground(new Color(0, 0, 0, 0));
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            float[] size = pageSize(doc, index);
            doc.renderer.setAnnotationsFilter(annotation -> annotations);
            doc.renderer.renderPageToGraphics(index, graphics, sizeX / size[0], sizeY / size[1]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            graphics.dispose();
        }
        Graphics2D base = image.createGraphics();
        base.drawImage(layer, 0, 0, null);
        base.dispose();
        image.getRGB(0, 0, width, height, pixels, 0, width);
        bitmap.setPixels(pixels, 0, width, startX, startY, width, height);
    }
}
