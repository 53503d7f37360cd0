package app.timeline.feeds;

import He.n_2;

import v0.m_2;

/**
 * Dispatches n_2's invoke by kind to one of three stateless composables, each taking the two
 * arguments unchanged.
 */
public final class IntInvoker implements n_2 {
    public final int kind;

    public IntInvoker(int i) {
        this.kind = i;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // Both casts run before the switch, so every kind requires an m_2 and an Integer. A null
        // second argument is still passed on, because it is never unboxed.
        Integer integer = (Integer) obj2;
        switch (this.kind) {
            case 0:
                return FeedsScreenKt.feedsContent(composer, integer);
            case 1:
                return FeedsTopBarKt.trailingAction(composer, integer);
            default:
                return FeedsTopBarKt.navIcon(composer, integer);
        }
    }
}
