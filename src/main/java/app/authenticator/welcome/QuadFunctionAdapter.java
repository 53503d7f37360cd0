/*
 * Adapts the Kotlin four-argument function interface to WelcomeComposableSingletons.renderLambda1
 * by casting the animation scope, back-stack entry, Composer and Integer, then returns its result.
 */
package app.authenticator.welcome;

import kotlin.jvm.functions.Function4;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

public final class QuadFunctionAdapter implements Function4 {
    @Override
    public Object invoke(Object x1, Object x2, Object x3, Object x4) {
        return WelcomeComposableSingletons.renderLambda1((AnimatedContentScope) x1, (NavBackStackEntry) x2, (Composer) x3, (Integer) x4);
    }
}
