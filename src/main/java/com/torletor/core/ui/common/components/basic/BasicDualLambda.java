/*
 * Holds a size, a layout scope and a change mask, and re-invokes one of two spacer composables
 * with the Composer given to invoke. A styleId of 0 calls WidthSpacer with the scope read as a
 * ColumnScope. Any other styleId calls HeightSpacer with the scope read as a ListItemScope. The
 * scope's runtime type must match the branch chosen, or the cast throws ClassCastException.
 */
package com.torletor.core.ui.common.components.basic;

import functions.Function2;

import kotlin.Unit;

import layout.ColumnScope;
import layout.ListItemScope;

import runtime.ComposeHelpers;
import runtime.Composer;

public final class BasicDualLambda implements Function2 {
    public final float $size;
    public final Object $scope;
    public final int styleId;
    public final int $$changed;

    public BasicDualLambda(Object scope, float size, int changed, int styleId) {
        this.styleId = styleId;
        this.$size = size;
        this.$scope = scope;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.styleId) {
            default: {
                ListItemScope listItemScope = (ListItemScope) this.$scope;
                ((Integer) p2).intValue();
                // Bit 0 is ORed into the captured mask before ComposeHelpers.updateChangedFlags,
                // so a captured 4 goes in as 5. HeightSpacer takes the size before the scope,
                // while WidthSpacer takes the scope first.
                BasicComponentsKt.HeightSpacer(this.$size, listItemScope, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                ColumnScope columnScope = (ColumnScope) this.$scope;
                ((Integer) p2).intValue();
                BasicComponentsKt.WidthSpacer(columnScope, this.$size, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
