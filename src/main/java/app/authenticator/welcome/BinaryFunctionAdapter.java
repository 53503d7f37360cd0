/*
 * Adapts the Kotlin two-argument function interface to WelcomeComposableSingletons.renderLambda2
 * by casting its Composer and Integer arguments before delegating.
 */
package app.authenticator.welcome;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class BinaryFunctionAdapter implements Function2 {
    @Override
    public Object invoke(Object x1, Object x2) {
        return WelcomeComposableSingletons.renderLambda2((Composer) x1, (Integer) x2);
    }
}
