// Stand-in for androidx.collection's ArraySet.
package collection;

import java.util.HashSet;

public class ItemSet<E> extends HashSet<E> {
}
