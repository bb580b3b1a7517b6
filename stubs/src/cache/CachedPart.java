// Stand-in for the PDF viewer's PagePart: a rendered part kept in the viewer's cache.
package cache;

import android.graphics.Bitmap;

public class CachedPart {
    public Bitmap bitmap;
}
