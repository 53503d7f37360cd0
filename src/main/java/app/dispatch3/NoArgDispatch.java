/*
 * Adapts a captured argument into a no-argument callback: kind 0 calls
 * LoginScreen.onTogglePasswordVisibility, and any other kind calls navigateToHome.
 */
package app.dispatch3;

import app.navigation.NavHandler;

import kotlin.jvm.functions.Function0;

import v0.Z_2;

public final class NoArgDispatch implements Function0 {
    /**
     * The argument is cast only in invoke, so a wrong type fails there and not at construction.
     */
    public final Object arg;
    public final int kind;

    public NoArgDispatch(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return LoginScreen.onTogglePasswordVisibility((Z_2) arg);
            default: return LoginScreen.navigateToHome((NavHandler) arg);
        }
    }
}
