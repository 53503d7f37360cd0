/*
 * No-argument function that passes one captured source to one of three lambdas picked by kind,
 * after casting it to that lambda's parameter type.
 */
package app.discover;

import kotlin.jvm.functions.Function0;

import v0.Z0_2;

public final class TypedSupplier implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Object source;

    public TypedSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        // Only 0 and 1 are matched exactly, and every other value uses the DiscoverListKt branch.
        // A source of the wrong type for the chosen branch throws ClassCastException.
        switch (kind) {
            case 0:
                return DiscoverScreen.invoke$lambda$2((gd.a_2) source);
            case 1:
                return DiscoverComponents.StateLambdas.invoke$lambda$0((Z0_2) source);
            default:
                return DiscoverListKt.invoke$lambda$2((K.E_2) source);
        }
    }
}
