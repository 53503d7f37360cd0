package app.compose.lambdas2;

import x.AnimatedContentScope;

import a4.NavBackStackEntry;

import v0.Composer;

import He.Function4;

/**
 * Destination content that receives the animated scope and the back stack entry.
 */
public final class FourArgAdapter implements Function4 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Arguments arrive untyped; a wrong type fails here with ClassCastException before the
        // destination body runs.
        return FollowProfilesScreenSingletons.followProfilesComposable((AnimatedContentScope) p0, (NavBackStackEntry) p1, (Composer) p2, (Integer) p3);
    }
}
