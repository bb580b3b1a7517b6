// Stand-in for Material's CarouselLayoutManager (no carousel is shown here).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    /**
     * Does nothing, whereas Material's recomputes the keylines.
     */
    public void refreshKeylineState() {}
}
