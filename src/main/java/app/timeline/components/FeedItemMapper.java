/*
 * Holds the full argument list of a timeline status renderer and replays it when invoke is called
 * with its last two arguments. The constructor copies 26 values plus a kind into fields. invoke
 * passes those values back in the constructor's parameter order, followed by arg0 cast to v0.m_2
 * and arg1 unboxed. kind 0 selects TruthStatusKt.renderStatusWrapper and every other value selects
 * renderStatusEntry, with identical arguments.
 */
package app.timeline.components;

import app.chat.model.AdContext;

import app.feed.items.TruthStatusState;

import com.torletor.core.data.models.FeedItemType;

import com.torletor.core.ui.timeline.presentation.TimelineType;

public final class FeedItemMapper implements He.n_2 {
    /**
     * The fields are declared in a different order than the constructor fills them. Only the
     * constructor's parameter order matters, because invoke reads each field by name.
     */
    public final int kind;
    public final AdContext sink;
    public final boolean flagA;
    public final He.k_2 fetch;
    public final FeedItemType feedType;
    public final TruthStatusState owner;
    public final He.k_2 retry;
    public final int offset;
    public final TimelineType timelineType;
    public final He.k_2 open;
    public final He.o_2 listener;
    public final String label;
    public final boolean flagB;
    public final int total;
    public final He.n_2 provider;
    public final He.k_2 handler;
    public final int count;
    public final He.k_2 select;
    public final He.a_2 nextAction;
    public final int limit;
    public final He.k_2 action;
    public final He.k_2 cancel;
    public final He.k_2 refresh;
    public final boolean flagC;
    public final He.k_2 dismiss;
    public final boolean flagD;
    public final He.k_2 load;

    /**
     * state is stored as owner. The four trailing ints are kept as offset, limit, total and count,
     * in that order, and invoke returns them in the same order. Swapping two of them at a call
     * site still compiles.
     */
    public FeedItemMapper(TruthStatusState state, FeedItemType feedType, boolean flagA, boolean flagB, boolean flagC, AdContext sink, He.o_2 listener, boolean flagD, He.k_2 action, He.n_2 provider, He.a_2 nextAction, He.k_2 fetch, He.k_2 load, He.k_2 refresh, He.k_2 retry, He.k_2 cancel, He.k_2 select, He.k_2 dismiss, He.k_2 open, String label, TimelineType timelineType, He.k_2 handler, int offset, int limit, int total, int count, int kind) {
        this.kind = kind;
        this.owner = state;
        this.feedType = feedType;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.sink = sink;
        this.listener = listener;
        this.flagD = flagD;
        this.action = action;
        this.provider = provider;
        this.nextAction = nextAction;
        this.fetch = fetch;
        this.load = load;
        this.refresh = refresh;
        this.retry = retry;
        this.cancel = cancel;
        this.select = select;
        this.dismiss = dismiss;
        this.open = open;
        this.label = label;
        this.timelineType = timelineType;
        this.handler = handler;
        this.offset = offset;
        this.limit = limit;
        this.total = total;
        this.count = count;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0:
                // Both branches pass arg1 through Integer.intValue, so a null arg1 throws
                // NullPointerException before either renderer runs.
                return TruthStatusKt.renderStatusWrapper(this.owner, this.feedType, this.flagA, this.flagB, this.flagC, this.sink, this.listener, this.flagD, this.action, this.provider, this.nextAction, this.fetch, this.load, this.refresh, this.retry, this.cancel, this.select, this.dismiss, this.open, this.label, this.timelineType, this.handler, this.offset, this.limit, this.total, this.count, (v0.m_2) arg0, ((Integer) arg1).intValue());
            default:
                return TruthStatusKt.renderStatusEntry(this.owner, this.feedType, this.flagA, this.flagB, this.flagC, this.sink, this.listener, this.flagD, this.action, this.provider, this.nextAction, this.fetch, this.load, this.refresh, this.retry, this.cancel, this.select, this.dismiss, this.open, this.label, this.timelineType, this.handler, this.offset, this.limit, this.total, this.count, (v0.m_2) arg0, ((Integer) arg1).intValue());
        }
    }
}
