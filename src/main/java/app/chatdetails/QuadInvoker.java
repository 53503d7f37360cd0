/*
 * Adapts a four-argument function call into ChatDetailsComposableSingletons.contentAnimated,
 * casting scope, back-stack entry, composer and changed value; any wrong type throws
 * ClassCastException.
 */
package app.chatdetails;

import He.Function4;

import a4.NavBackStackEntry;

import v0.Composer;

import x.AnimatedContentScope;

public final class QuadInvoker implements Function4 {
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return ChatDetailsComposableSingletons.contentAnimated((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed);
    }
}
