package app.timeline.feeds;

import He.p_2;

import v0.m_2;

/**
 * Stateless four-argument adapter that casts its inputs and hands them to
 * FeedsScreenKt.navigationContent.
 */
public final class CardInvoker implements p_2 {
    @Override // He.p_2
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument is cast to Integer but not unboxed, so a null passes through to
        // navigationContent.
        return FeedsScreenKt.navigationContent((x.j_2) obj, (a4.j_2) obj2, (m_2) obj3, (Integer) obj4);
    }
}
