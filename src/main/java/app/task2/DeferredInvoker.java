/*
 * Holds a callback, a state object and a variant. invoke() forwards the first two unchanged to one
 * of two static screen helpers and returns that helper's result.
 */
package app.task2;

import He.a_2;
import He.k_2;

import app.schedule.ScheduleTruthScreen;

import v0.Z0_2;
import v0.Z_2;

// Deferred call shared by two screens; the variant picks which screen's helper runs.
public final class DeferredInvoker implements a_2 {
    public final k_2 callback;
    public final Z0_2 state;
    public final int variant;

    public DeferredInvoker(k_2 callback, Z_2 state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects sendDescription; any other value, such as 1 or -1, runs scheduleTruth.
        switch (this.variant) {
            case 0:
                return PelriTorScreen.sendDescription(callback, state);
            default:
                return ScheduleTruthScreen.scheduleTruth(callback, state);
        }
    }
}
