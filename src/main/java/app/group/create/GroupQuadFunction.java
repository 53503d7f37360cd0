/*
 * Turns a captured AuthRepository into a four-argument navigation content function that forwards
 * the animation scope, back-stack entry, Composer and int to one of three destination builders
 * chosen by variant.
 */
package app.group.create;

import functions.Function4;

import navigation.AuthRepository;

import navigation.NavBackStackEntry;

import animation.AnimatedContentScope;

import runtime.Composer;

public final class GroupQuadFunction implements Function4 {
    // selects which call invoke dispatches to
    public final int variant;
    public final AuthRepository authRepository;

    public GroupQuadFunction(AuthRepository authRepository, int i) {
        this.variant = i;
        this.authRepository = authRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        // All four casts and the unboxing run before the switch, so a wrong type or a null fourth
        // argument fails for every variant.
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                return CreateGroupDestination.contentEntry(this.authRepository, animatedContentScope, navBackStackEntry, composer, intValue);
            case 1:
                AuthRepository authRepository = this.authRepository;
                return GroupMembershipNavigationKt.createMembershipDestination(authRepository, animatedContentScope, navBackStackEntry, composer, intValue);
            // Variant 0 builds the create-group destination, 1 the create-membership one, and 2 or
            // any other value the manage-membership one.
            default:
                return GroupMembershipNavigationKt.manageMembershipDestination(this.authRepository, animatedContentScope, navBackStackEntry, composer, intValue);
        }
    }
}
