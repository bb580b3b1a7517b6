// Stand-in for kotlin-stdlib's convertToListIfNotCollection: an Iterable as a Collection.
package util;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static Collection toCollection(Iterable items) {
        return items instanceof Collection ? (Collection) items : CollectionsKt.toList(items);
    }
}
