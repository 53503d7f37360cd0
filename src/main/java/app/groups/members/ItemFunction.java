/*
 * Adapts a three-argument call to GroupManageMembersComposables.topAppBarContent, casting a
 * ColumnScope, a Composer and an Integer.
 */
package app.groups.members;

import He.Function3;

import I.ColumnScope;

import v0.Composer;

public final class ItemFunction implements Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return GroupManageMembersComposables.topAppBarContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
