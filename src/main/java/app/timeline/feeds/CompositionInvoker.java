package app.timeline.feeds;

import He.k_2;

import He.n_2;

import java.util.List;

import r0.P0_2;

import v0.Y_2;

import v0.m_2;

/**
 * Captures six values for rendering the feed tabs and passes them, plus the two call arguments, to
 * FeedsComposables.renderFeedsTabs. There is no kind switch, so each call takes the same path.
 */
public final class CompositionInvoker implements n_2 {
    public final P0_2 topBarState;
    public final N.G_2 pagerState;
    public final List feeds;
    public final k_2 onFeedSelected;
    public final gg.z_2 coroutineScope;
    public final Y_2 selectedPage;

    /**
     * The parameters are declared as r0.G_2 and N.c_2 yet stored in P0_2 and N.G_2 fields, so
     * those types must be assignable to the field types.
     */
    public CompositionInvoker(r0.G_2 topBarState, N.c_2 pagerState, List feeds, k_2 onFeedSelected, gg.z_2 coroutineScope, Y_2 selectedPage) {
        this.topBarState = topBarState;
        this.pagerState = pagerState;
        this.feeds = feeds;
        this.onFeedSelected = onFeedSelected;
        this.coroutineScope = coroutineScope;
        this.selectedPage = selectedPage;
    }

    @Override // He.n_2
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // A null second argument throws NullPointerException on unboxing before the render call.
        int intValue = ((Integer) obj2).intValue();
        return FeedsComposables.renderFeedsTabs(this.topBarState, this.pagerState, this.feeds, this.onFeedSelected, this.coroutineScope, this.selectedPage, composer, intValue);
    }
}
