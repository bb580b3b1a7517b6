// Stand-in for kotlin-stdlib's ArrayAsCollection (behind arrayListOf(...)).
package collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ItemList extends AbstractCollection<Object> {
    private final Object[] values;

    public ItemList(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() { return Arrays.asList(values).iterator(); }

    @Override
    public int size() { return values.length; }
}
