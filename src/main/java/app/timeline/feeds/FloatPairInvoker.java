/*
 * Adapts n_2's two-argument invoke around one captured Object. Kinds 0 and 1 feed a Q0_2 plus two
 * Float arguments to the header-anchor settle and drag handlers. Any other kind passes a p0_2 with
 * the two arguments to contentWithPadding.
 */
package app.timeline.feeds;

import He.n_2;

import I.p0_2;

import r0.Q0_2;

import v0.m_2;

public final class FloatPairInvoker implements n_2 {
    public final int kind;
    public final Object target;

    public FloatPairInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return FeedsComposables.HeaderAnchors.OnSettled.handle((Q0_2) this.target, (Float) obj, (Float) obj2);
            case 1:
                return FeedsComposables.HeaderAnchors.OnDrag.handle((Q0_2) this.target, (Float) obj, (Float) obj2);
            default:
                return TimelineTabKt.contentWithPadding((p0_2) this.target, (m_2) obj, (Integer) obj2);
        }
    }
}
