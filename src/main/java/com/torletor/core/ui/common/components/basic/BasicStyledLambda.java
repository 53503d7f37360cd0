/*
 * Holds every argument of one renderTeltaViaItemLayout call, so the call can be run again later
 * against any Composer passed to invoke. Construction only stores references, and nothing renders
 * until invoke runs.
 */
package com.torletor.core.ui.common.components.basic;

import app.runtime.ComposableLambda;

import functions.Function2;

import kotlin.Unit;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

/**
 * Replays renderTeltaViaItemLayout with the captured weight, three composable slots, trailing
 * content and modifier.
 */
public final class BasicStyledLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final ComposableLambda $margin;
    public final ComposableLambda $padding;
    public final ComposableLambda $secondSwipeActionIcon;
    public final ComposableLambda $trailing;
    public final float $trailingWeight;

    public BasicStyledLambda(float trailingWeight, ComposableLambda margin, ComposableLambda padding, ComposableLambda secondSwipeActionIcon, ComposableLambda trailing, Modifier modifier, int changed) {
        this.$trailingWeight = trailingWeight;
        this.$margin = margin;
        this.$padding = padding;
        this.$secondSwipeActionIcon = secondSwipeActionIcon;
        this.$trailing = trailing;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured mask gets bit 0 set before updateChangedFlags, so 8 becomes 9. The second
        // invoke argument only has to unbox as an Integer.
        TeltaViaItemKt.renderTeltaViaItemLayout(this.$trailingWeight, this.$margin, this.$padding, this.$secondSwipeActionIcon, this.$trailing, this.$modifier, $composer, ComposeHelpers.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
