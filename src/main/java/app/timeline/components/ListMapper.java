/*
 * Binds a two-argument callback, a status state and a three-argument callback. On invoke it passes
 * them, along with a String, a List and an unboxed int, to QuoteTruthKt.invokeMediaClickHandler
 * for kind 0 or to TruthStatusKt.onMediaClick$lambda$1 for any other kind. A null arg2 throws
 * NullPointerException during unboxing.
 */
package app.timeline.components;

import app.feed.items.TruthStatusState;

import java.util.List;

public final class ListMapper implements He.o_2 {
    public final int kind;
    public final TruthStatusState resource;
    public final He.n_2 owner;
    public final He.o_2 handler;

    public ListMapper(He.n_2 owner, TruthStatusState resource, He.o_2 handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                return QuoteTruthKt.invokeMediaClickHandler(this.owner, this.resource, this.handler, (String) arg0, (List) arg1, ((Integer) arg2).intValue());
            default:
                return TruthStatusKt.onMediaClick$lambda$1(this.owner, this.resource, this.handler, (String) arg0, (List) arg1, ((Integer) arg2).intValue());
        }
    }
}
