// Stand-in for kotlin.jvm.functions.Function0: a lazy initialiser whose invoke() is get().
package functions;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
