/*
 * Each invoke takes no arguments and returns the value from
 * UnauthenticatedAppNavHostKt.createAuthStateFlag.
 */
package app.navhost;

import kotlin.jvm.functions.Function0;

public final class AutoSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return UnauthenticatedAppNavHostKt.createAuthStateFlag();
    }
}
