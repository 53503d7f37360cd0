package app.timeline.feeds;

import He.o_2;

import I.x0_2;

import v0.m_2;

/**
 * Dispatches o_2's three-argument invoke by kind to one of three stateless layout functions. Each
 * kind casts the first argument to its own scope type.
 */
public final class ThreeWayInvoker implements o_2 {
    public final int kind;

    public ThreeWayInvoker(int i) {
        this.kind = i;
    }

    @Override // He.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third argument is cast to Integer but never unboxed, so a null is handed on
                // to the target unchanged.
                return FeedsScreenKt.scrollBehaviorBox((I.t_2) obj, (m_2) obj2, (Integer) obj3);
            case 1:
                return FeedsScreenKt.scaffoldContent((I.y_2) obj, (m_2) obj2, (Integer) obj3);
            default:
                return FeedsTopBarKt.topBar((x0_2) obj, (m_2) obj2, (Integer) obj3);
        }
    }
}
