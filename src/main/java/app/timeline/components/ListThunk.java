/*
 * Captures a status state, an He.n_2 and an ad context, and on a no-argument invoke passes them as
 * owner, handler and action to one of three targets. kind 0 goes to QuoteTruthKt, kind 1 to
 * TruthStatusKt.handleClick$lambda$32, and any other value to LinkPreviewsComponentsKt.
 */
package app.timeline.components;

import app.chat.model.AdContext;

import app.common.linkpreview.LinkPreviewsComponentsKt;

import app.feed.items.TruthStatusState;

public final class ListThunk implements He.a_2 {
    public final int kind;
    public final He.n_2 handler;
    public final TruthStatusState owner;
    public final AdContext action;

    /**
     * Sets kind to 1. The four-argument form takes the same values in a different order, plus an
     * explicit kind.
     */
    public ListThunk(TruthStatusState truthStatusState, He.n_2 function2, AdContext adContext) {
        this.kind = 1;
        this.owner = truthStatusState;
        this.handler = function2;
        this.action = adContext;
    }

    public ListThunk(TruthStatusState truthStatusState, AdContext adContext, He.n_2 function2, int kind) {
        this.kind = kind;
        this.owner = truthStatusState;
        this.action = adContext;
        this.handler = function2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return QuoteTruthKt.TimelineMedia$lambda$16$lambda$11(this.owner, this.handler, this.action);
            case 1:
                return TruthStatusKt.handleClick$lambda$32(this.owner, this.handler, this.action);
            default:
                return LinkPreviewsComponentsKt.TimelineMedia$lambda$16$lambda$12(this.owner, this.handler, this.action);
        }
    }
}
