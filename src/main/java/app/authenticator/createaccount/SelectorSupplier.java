/*
 * Holds one captured object and, when called, passes it to one of two static handlers chosen by
 * variant. Variant 0 casts it to v0.Z_2, and any other variant casts it to NavHandler.
 */
package app.authenticator.createaccount;

import kotlin.jvm.functions.Function0;

import navigation.NavHandler;

public final class SelectorSupplier implements Function0 {
    public final int variant;
    public final Object captured;

    public SelectorSupplier(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // Every non-zero variant takes the navigation branch.
        switch (this.variant) {
            case 0:
                return CreateAccountScreen.toggleBinding((v0.Z_2) this.captured);
            default:
                return EnterPhoneScreen.handleNavigation((NavHandler) this.captured);
        }
    }
}
