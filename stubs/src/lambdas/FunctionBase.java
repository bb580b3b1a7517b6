// Stand-in for kotlin.jvm.internal.Lambda: hands on to kotlin-stdlib.
package lambdas;

import kotlin.jvm.internal.Lambda;

public abstract class FunctionBase extends Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
