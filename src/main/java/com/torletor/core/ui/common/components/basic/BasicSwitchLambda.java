/*
 * Pairs one captured object and boolean with a switchId that picks which composable receives them
 * on invoke, and reads the object as a different type in each branch. It is a ListItemScope for 0,
 * a Modifier for 1, a BoxScope for 2 and a TruthStatusState for any other id. Each branch casts
 * without checking, so the caller must build the instance with an object that matches its id.
 */
package com.torletor.core.ui.common.components.basic;

import app.feed.items.TruthStatusState;

import app.lazy.GradientCircleKt;

import app.ui.basic.StatusBarGradientKt;

import app.ui.singletons.TruthTextTitle;

import functions.Function2;

import kotlin.Unit;

import layout.BoxScope;
import layout.ListItemScope;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class BasicSwitchLambda implements Function2 {
    public final Object $argument;
    public final boolean $flag;
    public final int switchId;
    public final int $$changed;
    public final int $$default;

    public BasicSwitchLambda(Object argument, boolean flag, int changed, int defaults, int switchId) {
        this.switchId = switchId;
        this.$argument = argument;
        this.$flag = flag;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.switchId) {
            default: {
                // The default branch covers every id outside 0 to 2, including negative ones.
                TruthStatusState state = (TruthStatusState) this.$argument;
                int n = (Integer) p2;
                return TruthTextTitle.renderStatusTitleEntry(state, this.$flag, this.$$changed, this.$$default, composer, n);
            }
            case 2: {
                BoxScope boxScope = (BoxScope) this.$argument;
                int n = (Integer) p2;
                return GradientCircleKt.gradientCircle(boxScope, this.$flag, this.$$changed, this.$$default, composer, n);
            }
            case 1: {
                Modifier modifier = (Modifier) this.$argument;
                int n = (Integer) p2;
                // Branches 1, 2 and the default hand over the raw changed and default masks, pass
                // the unboxed second argument last, and return the callee's result as is.
                return StatusBarGradientKt.StatusBarGradient(modifier, this.$flag, this.$$changed, this.$$default, composer, n);
            }
            case 0: {
                ListItemScope listItemScope = (ListItemScope) this.$argument;
                ((Integer) p2).intValue();
                // Only branch 0 sets bit 0 and runs updateChangedFlags, and it returns Unit
                // instead of a callee value.
                BasicComponentsKt.WeightFillSpacer(listItemScope, this.$flag, composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
