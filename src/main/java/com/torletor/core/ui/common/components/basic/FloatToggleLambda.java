/*
 * Stores a minimum spacing and a swipeable flag, and on invoke renders WeightSpacer with them and
 * the given Composer.
 */
package com.torletor.core.ui.common.components.basic;

import functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import kotlin.Unit;

public final class FloatToggleLambda implements Function2 {
    public final float $minSpaceDp;
    public final boolean $swipeable;

    public FloatToggleLambda(float minSpaceDp, boolean swipeable, int changed) {
        this.$minSpaceDp = minSpaceDp;
        this.$swipeable = swipeable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is the constant 55; because 55 is odd, ORing in 1 leaves it at 55 before
        // updateChangedFlags.
        BasicComponentsKt.WeightSpacer(this.$minSpaceDp, this.$swipeable, $composer, ComposeHelpers.updateChangedFlags(55 | 1));
        return Unit.INSTANCE;
    }
}
