/*
 * Sends one captured text and Modifier pair to one of seven text-like composables, chosen by
 * variantId, along with the Composer from the first invoke argument. Variants 2 to 5 and the
 * default pass on the raw changed and default masks, plus the second argument as an int, and
 * return whatever the callee returns. Variants 0 and 1 render a top bar subtitle or title and
 * return Unit.
 */
package com.torletor.core.ui.common.components.basic;

import app.markdown.TruthMarkdownTextKt;

import app.predictions.eventdetails.Actions;

import app.ui.basic.LoadingView;

import app.ui.singletons.TruthStatusEventTitle;

import functions.Function2;

import kotlin.Unit;

import runtime.ComposeHelpers;
import runtime.Composer;

import ui.Modifier;

public final class BasicMultiLambda implements Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final int variantId;
    public final int $$changed;
    public final int $$default;

    public BasicMultiLambda(String text, Modifier modifier, int changed, int defaults, int variantId) {
        this.variantId = variantId;
        this.$modifier = modifier;
        this.$text = text;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A variantId outside 0 to 5, including a negative one, falls into the default branch, so
        // it renders TruthMarkdownText instead of failing.
        switch (this.variantId) {
            default: {
                // Unboxing p2 throws NullPointerException if it is null and ClassCastException if
                // it is not an Integer.
                int n = (Integer) p2;
                return TruthMarkdownTextKt.TruthMarkdownText(this.$text, this.$modifier, this.$$changed, this.$$default, composer, n);
            }
            case 5: {
                int n = (Integer) p2;
                return TruthStatusEventTitle.eventTitle(this.$text, this.$modifier, this.$$changed, this.$$default, composer, n);
            }
            case 4: {
                int n = (Integer) p2;
                return LoadingView.loadingView$Shimmer(this.$text, this.$modifier, this.$$changed, this.$$default, composer, n);
            }
            case 3: {
                int n = (Integer) p2;
                return LoadingView.fullWidthLoadingView$Shimmer(this.$text, this.$modifier, this.$$changed, this.$$default, composer, n);
            }
            case 2: {
                int n = (Integer) p2;
                return Actions.contractGroupHeaderAction(this.$text, this.$modifier, this.$$changed, this.$$default, composer, n);
            }
            case 1: {
                ((Integer) p2).intValue();
                // Unlike the returning branches, this one rebuilds the flags: bit 0 is ORed in (a
                // captured 2 becomes 3) and run through updateChangedFlags. The flags come before
                // the composer and the default mask comes last.
                BasicComponentsKt.TopBarTitle(this.$text, this.$modifier, ComposeHelpers.updateChangedFlags(this.$$changed | 1), composer, this.$$default);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Integer) p2).intValue();
                BasicComponentsKt.TopBarSubtitle(this.$text, this.$modifier, ComposeHelpers.updateChangedFlags(this.$$changed | 1), composer, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
