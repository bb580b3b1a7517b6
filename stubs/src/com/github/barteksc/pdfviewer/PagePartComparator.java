// Stand-in for the PDF viewer's CacheManager.PagePartComparator (parts carry no order here).
package com.github.barteksc.pdfviewer;

import com.github.barteksc.pdfviewer.model.PagePart;
import java.util.Comparator;

public final class PagePartComparator implements Comparator<PagePart> {
    public PagePartComparator(int kind, Object owner) {
    }

    @Override
    public int compare(PagePart first, PagePart second) {
        // Every pair ties here, where the library compares cache order.
        return 0;
    }
}
