/*
 * Holds one captured object and passes it, with the call-time argument, to a static
 * CreateAccountScreen handler chosen by variant.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.NavHandler;

public final class ValueFunction implements Function1 {
    public final int variant;
    public final Object captured;

    public ValueFunction(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects a Function0 capture and a NavHandler argument for backBinding. Any
        // other variant expects a v0.Z_2 capture and an N0.u_2 argument for focusBinding.
        switch (this.variant) {
            case 0:
                return CreateAccountScreen.backBinding((Function0) this.captured, (NavHandler) obj);
            default:
                return CreateAccountScreen.focusBinding((v0.Z_2) this.captured, (N0.u_2) obj);
        }
    }
}
