// Stand-in for Google Play services' ObjectWrapper.
package i5;

import dynamic.Wrapper;

public final class b_2 implements Wrapper {
    public final Object object;

    public b_2(Object object) {
        this.object = object;
    }
}
