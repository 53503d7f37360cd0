/*
 * Adapts a four-argument navigation destination call to
 * GroupManageMembersComposables.navigationContent, casting the animated scope, back-stack entry,
 * Composer and Integer.
 */
package app.groups.members;

import He.Function4;

import x.AnimatedContentScope;

import a4.NavBackStackEntry;

import v0.Composer;

public final class GroupListFunction implements Function4 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return GroupManageMembersComposables.navigationContent((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, (Integer) obj4);
    }
}
