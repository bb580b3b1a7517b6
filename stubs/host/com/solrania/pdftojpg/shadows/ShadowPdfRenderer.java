// Stand-in for the host's android.graphics.pdf.PdfRenderer, which Robolectric does not shadow: a shadow handing on to Apache PDFBox.
package com.solrania.pdftojpg.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Robolectric shadow of android.graphics.pdf.PdfRenderer backed by Apache PDFBox (java.awt, headless). */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;
    private PDFRenderer renderer;
    private boolean closed;
    private PdfRenderer.Page currentPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        load(input, null);
    }

    @Implementation(minSdk = 35)
    protected void __constructor__(ParcelFileDescriptor input, LoadParams params) throws IOException {
        load(input, params == null ? null : params.getPassword());
    }

    private void load(ParcelFileDescriptor in, String password) throws IOException {
        if (in == null) throw new NullPointerException("File descriptor cannot be null!");
        this.input = in;
        // Do not close this stream: it would close the caller's descriptor (PdfRenderer.close() does that).
        FileInputStream fis = new FileInputStream(in.getFileDescriptor());
        fis.getChannel().position(0);
        byte[] bytes = fis.readAllBytes();
        try {
            document = password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password);
        } catch (InvalidPasswordException e) {
            throw new SecurityException("Password required to access document", e);
        } catch (IOException e) {
            throw new IOException("Unable to load the document!", e);
        }
        renderer = new PDFRenderer(document);
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected boolean shouldScaleForPrinting() {
        throwIfClosed();
        // Always false here, while Android returns the document's own preference for scaling when
        // printed.
        return false;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (currentPage != null) throw new IllegalStateException("Current page not closed");
        if (index < 0 || index >= document.getNumberOfPages()) throw new IllegalArgumentException("Invalid page index");
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
            ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        ShadowPage sp = Shadow.extract(page);
        sp.owner = this;
        sp.index = index;
        PDPage p = document.getPage(index);
        PDRectangle box = p.getCropBox();
        boolean rotated = p.getRotation() % 180 != 0;
        sp.width = (int) (rotated ? box.getHeight() : box.getWidth());
        sp.height = (int) (rotated ? box.getWidth() : box.getHeight());
        currentPage = page;
        return page;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (currentPage != null) throw new IllegalStateException("Current page not closed");
        closed = true;
        try { document.close(); } catch (IOException ignored) { }
        try { input.close(); } catch (IOException ignored) { }
    }

    /**
     * Empty here, whereas Android's finalizer warns about and releases a renderer left open.
     */
    @Implementation
    protected void finalize() { }

    private void throwIfClosed() {
        if (closed) throw new IllegalStateException("Already closed");
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        ShadowPdfRenderer owner;
        int index, width, height;
        boolean closed;

        /**
         * Empty body, unlike Android's, which opens the page and reads its size; here openPage
         * fills owner, index, width and height after construction.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) { }

        @Implementation protected int getIndex() { return index; }
        @Implementation protected int getWidth() { return width; }
        @Implementation protected int getHeight() { return height; }

        @Implementation
        protected void render(Bitmap dest, Rect destClip, Matrix transform, int renderMode) {
            if (closed) throw new IllegalStateException("Already closed");
            if (dest == null) throw new NullPointerException("Destination bitmap cannot be null");
            if (dest.getConfig() != Bitmap.Config.ARGB_8888) throw new IllegalArgumentException("Unsupported pixel format");
            int bw = dest.getWidth(), bh = dest.getHeight();
            int left = destClip != null ? destClip.left : 0, top = destClip != null ? destClip.top : 0;
            int right = destClip != null ? destClip.right : bw, bottom = destClip != null ? destClip.bottom : bh;
            if (left < 0 || top < 0 || right > bw || bottom > bh) throw new IllegalArgumentException("destClip not in bounds");
            float[] v = new float[9];
            if (transform == null) {
                v[0] = (float) (right - left) / width; v[4] = (float) (bottom - top) / height;
                v[2] = left; v[5] = top; v[8] = 1;
            } else {
                if (!transform.isAffine()) throw new IllegalArgumentException("Transform not affine");
                transform.getValues(v);
            }
            // android.graphics.Matrix [sx kx tx; ky sy ty] -> java.awt AffineTransform(m00, m10, m01, m11, m02, m12)
            AffineTransform at = new AffineTransform(v[0], v[3], v[1], v[4], v[2], v[5]);
            BufferedImage pageImg = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = pageImg.createGraphics();
            try {
                g.setBackground(new Color(0, 0, 0, 0));
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setClip(left, top, right - left, bottom - top);
                g.transform(at);
                owner.renderer.renderPageToGraphics(index, g, 1f, 1f);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                g.dispose();
            }
            // Android draws the page over the bitmap's existing content (apps erase to white first).
            int[] px = new int[bw * bh];
            dest.getPixels(px, 0, bw, 0, 0, bw, bh);
            BufferedImage base = new BufferedImage(bw, bh, BufferedImage.TYPE_INT_ARGB);
            base.setRGB(0, 0, bw, bh, px, 0, bw);
            Graphics2D gb = base.createGraphics();
            gb.drawImage(pageImg, 0, 0, null);
            gb.dispose();
            base.getRGB(0, 0, bw, bh, px, 0, bw);
            dest.setPixels(px, 0, bw, 0, 0, bw, bh);
        }

        @Implementation
        protected void close() {
            if (closed) throw new IllegalStateException("Already closed");
            closed = true;
            owner.currentPage = null;
        }

        @Implementation
        protected void finalize() { }
    }
}
