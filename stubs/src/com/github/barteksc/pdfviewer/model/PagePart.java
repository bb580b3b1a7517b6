// Stand-in for the PDF viewer's PagePart: a rendered part kept in the viewer's cache.
package com.github.barteksc.pdfviewer.model;

import android.graphics.Bitmap;

public class PagePart {
    public Bitmap renderedBitmap;
}
