/*
 * Adapts a four-argument call to BrivoBexComposables.bottomBarItemLambda by casting each untyped
 * argument to the scope, back-stack entry, Composer and Integer it expects.
 */
package app.brivobex;

import He.Function4;

import x.AnimatedContentScope;

import a4.NavBackStackEntry;

import v0.Composer;

public final class FeedFunction implements Function4 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return BrivoBexComposables.bottomBarItemLambda((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
    }
}
