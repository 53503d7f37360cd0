/*
 * Captures nothing. It forwards three call-time arguments to one of two top-bar builders in
 * CreateAccountComposables.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function3;

import I.x0_2;
import I.y_2;

public final class SelectorTriFunction implements Function3 {
    public final int variant;

    public SelectorTriFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 0 casts the first argument to I.y_2. Any other variant casts it to I.x0_2, so
        // the caller's type must match the variant.
        switch (this.variant) {
            case 0:
                return CreateAccountComposables.createSecondTopBarContent((y_2) obj, (v0.m_2) obj2, ((Integer) obj3).intValue());
            default:
                return CreateAccountComposables.createTopBarContent((x0_2) obj, (v0.m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
