// Stand-in for androidx.collection's ArrayMap.
package collection;

import java.util.HashMap;

public class IndexedMap<K, V> extends HashMap<K, V> {
}
