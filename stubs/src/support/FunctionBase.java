// Stand-in for kotlin.jvm.internal.Lambda: same as lambdas.FunctionBase.
package support;

public abstract class FunctionBase extends lambdas.FunctionBase {
    public FunctionBase(int arity) {
        super(arity);
    }
}
