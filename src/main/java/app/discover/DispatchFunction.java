/*
 * Wraps one captured object as a one-argument function whose body is picked by kind: 0 goes to a
 * DiscoverScreen lambda, while 1, 2 and any other value go to three different DiscoverComponents
 * lambdas.
 */
package app.discover;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        // target and the argument are cast to the chosen branch's types, so kind must match what
        // target holds; for example, kind 0 with a Function1 target throws ClassCastException.
        switch (kind) {
            case 0:
                return DiscoverScreen.invoke$lambda$1((Function2) target, (Boolean) p1);
            case 1:
                return DiscoverComponents.invoke$lambda$0((Function1) target, (N0.u_2) p1);
            case 2:
                return DiscoverComponents.invoke$lambda$1((Function0) target, (gd.a_2) p1);
            default:
                return DiscoverComponents.invoke$lambda$2((y.d_2) target, (P0.y_2) p1);
        }
    }
}
