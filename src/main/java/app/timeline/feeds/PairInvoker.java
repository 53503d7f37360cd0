package app.timeline.feeds;

import He.a_2;

import He.n_2;

import I.p0_2;

import navigation.NavHandler;

import v0.Z0_2;

import v0.m_2;

/**
 * Adapts n_2's two-argument invoke around two captured Objects. Kind 0 renders FAB content from a
 * Z0_2 and a NavHandler. Any other kind shows a scroll button from an a_2 callback and a p0_2
 * padding.
 */
public final class PairInvoker implements n_2 {
    public final int kind;

    public final Object subject;

    public final Object handler;

    public PairInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.subject = obj;
        this.handler = obj2;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.fabContent((Z0_2) this.subject, (NavHandler) this.handler, (m_2) obj, (Integer) obj2);
            default:
                p0_2 padding = (p0_2) this.subject;
                // This branch passes handler before subject, the reverse of the field order and of
                // kind 0.
                return TimelineTabKt.showScrollButton((a_2) this.handler, padding, (m_2) obj, (Integer) obj2);
        }
    }
}
