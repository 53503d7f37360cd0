/*
 * A stateless Function4 for a navigation destination body. It casts the animated-content scope,
 * back-stack entry, composer and change flags, then passes them to
 * GroupPendingMembersComposables.screenLambdaBuilder.
 */
package app.features.pendingmembers;

import functions.Function4;

import runtime.Composer;

import animation.AnimatedContentScope;

import navigation.NavBackStackEntry;

public final class UserSelectorFunction4 implements Function4 {
    public UserSelectorFunction4() {
    }

    @Override // functions.Function4
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return GroupPendingMembersComposables.screenLambdaBuilder((AnimatedContentScope) scope, (NavBackStackEntry) entry, (Composer) composer, (Integer) changed);
    }
}
