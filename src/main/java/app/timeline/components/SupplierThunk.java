/*
 * Captures a flag, a status state, an He.k_2 and a v0.Z_2, and on a no-argument invoke forwards
 * all four, in that order, and returns the result. The target is
 * TruthStatusKt.onSensitiveToggleClick$lambda$5 for kind 0, or the onSensitiveToggleClick lambda
 * in DetailReplyTruthKt for any other kind.
 */
package app.timeline.components;

import app.feed.items.TruthStatusState;

import app.timeline.details.DetailReplyTruthKt;

public final class SupplierThunk implements He.a_2 {
    public final int kind;
    public final boolean enabled;
    public final TruthStatusState source;
    public final He.k_2 action;
    public final v0.Z_2 context;

    public SupplierThunk(boolean enabled, TruthStatusState source, He.k_2 action, v0.Z_2 context, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.source = source;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TruthStatusKt.onSensitiveToggleClick$lambda$5(this.enabled, this.source, this.action, this.context);
            default:
                return DetailReplyTruthKt.onSensitiveToggleClick$lambda$26$lambda$25(this.enabled, this.source, this.action, this.context);
        }
    }
}
