/*
 * Renders one of two GroupManageMembersScreen states from a captured target. Kind 0 treats the
 * target as a Function0 for the error content, and any other kind treats it as PaddingValues for
 * the empty state.
 */
package app.groups.members;

import He.Function0;

import He.Function2;

import I.PaddingValues;

import v0.Composer;

public final class DispatchFunction implements Function2 {

    public final Object target;
    public final int kind;

    public DispatchFunction(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is unboxed before the switch, so a null second argument fails on either
        // path.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return GroupManageMembersScreen.ErrorContent((Function0) this.target, composer, intValue);
        }
        return GroupManageMembersScreen.EmptyStateContent((PaddingValues) this.target, composer, intValue);
    }
}
