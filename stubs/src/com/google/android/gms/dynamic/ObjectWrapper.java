// Stand-in for Google Play services' ObjectWrapper.
package com.google.android.gms.dynamic;

import dynamic.Wrapper;

/**
 * Unlike the ObjectWrapper in Play services, this stub is no Binder; it only holds the object.
 */
public final class ObjectWrapper implements Wrapper {
    public final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }
}
