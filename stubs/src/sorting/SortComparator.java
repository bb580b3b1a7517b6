// Stand-in for kotlin-stdlib's natural-order comparator (kind 3: Comparable values, ascending).
package sorting;

import java.util.Comparator;

public final class SortComparator implements Comparator<Comparable> {
    public SortComparator(int kind) {
    }

    @Override
    public int compare(Comparable first, Comparable second) {
        return first.compareTo(second);
    }
}
