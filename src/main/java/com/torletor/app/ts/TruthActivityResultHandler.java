/*
 * A one-argument function: invoke casts its argument to A_2 and returns
 * TruthActivity.buildHomeRoute called with the held activity, the navController and that argument.
 */
package com.torletor.app.ts;

import a4.A_2;

import kotlin.jvm.functions.Function1;

import v0.Z0_2;
import v0.Z_2;

public final class TruthActivityResultHandler implements Function1 {
    public final TruthActivity activity;
    public final Z0_2 navController;

    public TruthActivityResultHandler(TruthActivity truthActivity, Z_2 floatState) {
        this.activity = truthActivity;
        this.navController = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        return TruthActivity.buildHomeRoute(this.activity, this.navController, (A_2) obj);
    }
}
