// Stand-in for androidx.core's ResourcesCompat.FontCallback (font retrieved).
package typeface;

import android.graphics.Typeface;

public interface FontApplier {
    void applyTypeface(Typeface typeface);
}
