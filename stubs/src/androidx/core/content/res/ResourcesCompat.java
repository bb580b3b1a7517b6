// Stand-in for androidx.core's ResourcesCompat: its FontCallback (font retrieved).
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);
    }
}
