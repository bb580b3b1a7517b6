// Stand-in for the PDF viewer's CacheManager.PagePartComparator (parts carry no order here).
package compare;

import cache.CachedPart;
import java.util.Comparator;

public final class PartComparator implements Comparator<CachedPart> {
    public PartComparator(int kind, Object owner) {
    }

    @Override
    public int compare(CachedPart first, CachedPart second) {
        return 0;
    }
}
