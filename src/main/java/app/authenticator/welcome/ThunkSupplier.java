/*
 * A no-argument Kotlin function whose kind picks the result: kind 0 returns
 * WelcomeScreen.emptyCallback, and any other kind returns
 * WelcomeComposableSingletons.emptyContent.
 */
package app.authenticator.welcome;

import kotlin.jvm.functions.Function0;

public final class ThunkSupplier implements Function0 {

    public final int kind;

    public ThunkSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return WelcomeScreen.emptyCallback();

            default:
                return WelcomeComposableSingletons.emptyContent();
        }
    }
}
