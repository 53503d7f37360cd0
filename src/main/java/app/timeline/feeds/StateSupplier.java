package app.timeline.feeds;

import He.a_2;

/**
 * Stateless no-argument a_2 that returns whatever FeedViewModel.emptyUnitAccessor returns.
 */
public final class StateSupplier
    implements a_2 {
    @Override // He.a_2
    public final Object invoke() {
        return FeedViewModel.emptyUnitAccessor();
    }
}
