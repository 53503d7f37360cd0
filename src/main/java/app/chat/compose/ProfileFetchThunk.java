/*
 * Captures nothing and forwards a four-argument call unchanged to
 * ChatComposableSingletons.messageScreen, after casting each argument to its expected type.
 */
package app.chat.compose;

import functions.Function4;

import runtime.Composer;

import animation.AnimatedContentScope;

import navigation.NavBackStackEntry;

public final class ProfileFetchThunk implements Function4 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return ChatComposableSingletons.messageScreen((AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
    }
}
