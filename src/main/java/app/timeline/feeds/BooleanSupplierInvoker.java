/*
 * Wraps a FeedViewModel and a boolean into a no-argument a_2 so a refresh can be deferred. Kind 0
 * calls reloadFeed, and any other kind calls resetAndRefreshAccessor, with the same view model and
 * flag in both cases.
 */
package app.timeline.feeds;

import He.a_2;

public final class BooleanSupplierInvoker
    implements a_2 {
    public final boolean $forceEvenOnReels;
    public final int kind;
    public final FeedViewModel viewModel;

    /**
     * The flag is captured once and cannot change, so each refresh from this instance reuses it.
     */
    public BooleanSupplierInvoker(FeedViewModel feedViewModel, boolean z, int i) {
        this.kind = i;
        this.viewModel = feedViewModel;
        this.$forceEvenOnReels = z;
    }

    @Override // He.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeedViewModel.LoadDataCoroutine.reloadFeed(this.viewModel, this.$forceEvenOnReels);
            default:
                return FeedViewModel.resetAndRefreshAccessor(this.viewModel, this.$forceEvenOnReels);
        }
    }
}
