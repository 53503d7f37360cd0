/*
 * A stateless Function3 that casts its scope, composer and change-flag arguments and passes them
 * to GroupPendingMembersComposables.topAppBarLambda; an argument of the wrong type throws
 * ClassCastException.
 */
package app.features.pendingmembers;

import functions.Function3;

import layout.ListItemScope;

import runtime.Composer;

public final class FeedFunction3 implements Function3 {
    public FeedFunction3() {
    }

    @Override // functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return GroupPendingMembersComposables.topAppBarLambda((ListItemScope) scope, (Composer) composer, (Integer) changed);
    }
}
