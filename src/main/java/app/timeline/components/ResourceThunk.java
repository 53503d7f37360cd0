/*
 * Pairs a gd.a_2 with an AdResultItem, and on a no-argument invoke passes owner then resource to
 * one of three functions. TruthStatusKt handles kind 0, QuoteTruthSummaryKt handles kind 1, and
 * TruthButtonBarKt handles every other kind. The chosen function's return value is handed back
 * unchanged.
 */
package app.timeline.components;

import app.compose.callbacks.QuoteTruthSummaryKt;

import app.feed.items.AdResultItem;

import app.alvelor.TruthButtonBarKt;

public final class ResourceThunk implements He.a_2 {
    public final int kind;
    public final AdResultItem resource;
    public final gd.a_2 owner;

    public ResourceThunk(gd.a_2 navHandler, AdResultItem adResultItem, int kind) {
        this.kind = kind;
        this.owner = navHandler;
        this.resource = adResultItem;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TruthStatusKt.handleEventTap$lambda$7(this.owner, this.resource);
            case 1:
                return QuoteTruthSummaryKt.QuoteAuthorContainer$lambda$26$lambda$25$lambda$22$lambda$21(this.owner, this.resource);
            default:
                return TruthButtonBarKt.BookmarkActionBlock$lambda$8$lambda$7$lambda$5(this.owner, this.resource);
        }
    }
}
