/*
 * Provides column content that renders either the top app bar or the scaffold of the create-group
 * screen, selected by variant.
 */
package app.group.create;

import functions.Function3;

import layout.ColumnScope;

import runtime.Composer;

public final class GroupTripleFunction implements Function3 {
    // selects which call invoke dispatches to
    public final int variant;

    public GroupTripleFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        // Arguments are cast before the switch and the Integer is passed on boxed, so a null third
        // argument reaches the composable unchanged.
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        Integer num = (Integer) obj3;
        switch (i) {
            case 0:
                return CreateGroupScreenComposables.renderTopAppBar(columnScope, composer, num);
            default:
                return CreateGroupScreenComposables.renderScaffold(columnScope, composer, num);
        }
    }
}
