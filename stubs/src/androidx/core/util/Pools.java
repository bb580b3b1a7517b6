// Stand-in for androidx.core's Pools: its Pool interface.
package androidx.core.util;

public final class Pools {
    private Pools() {
    }

    public interface Pool<T> {
        T acquire();

        boolean release(T instance);
    }
}
