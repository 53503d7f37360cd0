/*
 * Binds a view model, a navigation handler and a state value, so that a later composable call
 * given only the composer and change flags can forward all five to
 * GroupPendingMembersScreen.routeWrapper.
 */
package app.features.pendingmembers;

import functions.Function2;

import routing.NavHandler;

import runtime.ComposeThemeState;

import runtime.Composer;

import runtime.FloatState;

public final class FeedFunction2 implements Function2 {
    public final GroupPendingRequestsViewModel first;
    public final NavHandler second;
    public final FloatState third;

    
    public FeedFunction2(GroupPendingRequestsViewModel groupPendingRequestsViewModel, NavHandler navHandler, ComposeThemeState state) {
        this.first = groupPendingRequestsViewModel;
        this.second = navHandler;
        this.third = state;
    }
    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // The changed argument arrives boxed; unboxing throws if it is null or not an Integer.
        int $changed = (Integer) changed;
        return GroupPendingMembersScreen.routeWrapper(this.first, this.second, this.third, $composer, $changed);
    }
}
