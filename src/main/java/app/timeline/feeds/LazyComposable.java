/*
 * Captures the nine values the feeds pager needs and forwards them with the three call arguments
 * to FeedsComposables.renderFeedsPager. The constructor parameter order matches the argument order
 * of that call, so the field names do not affect the path. There is no kind switch.
 */
package app.timeline.feeds;

import He.k_2;

import He.o_2;

import He.p_2;

import I.p0_2;

import app.preferences.PreferencesManager;

import java.util.List;

import r0.P0_2;

import r0.Q0_2;

import v0.Z_2;

import v0.m_2;

public final class LazyComposable implements o_2 {
    public final Q0_2 $filterScrollPosition;
    public final N.G_2 feedListState;
    public final p_2 onFeedSelected;
    public final PreferencesManager currentUser;
    public final List isToggling;
    public final P0_2 selectedPage;
    public final Z_2 alpha;
    public final Q0_2 alternateSourceDetail;
    public final k_2 isLoading;

    /**
     * The N.c_2 and r0.G_2 parameters are stored in N.G_2 and P0_2 fields, which requires those
     * types to be assignable.
     */
    public LazyComposable(List list, N.c_2 g, Q0_2 anchorState, Q0_2 anchorState2, r0.G_2 g2, PreferencesManager preferencesManager, p_2 function4, k_2 function1, Z_2 state) {
        this.isToggling = list;
        this.feedListState = g;
        this.$filterScrollPosition = anchorState;
        this.alternateSourceDetail = anchorState2;
        this.selectedPage = g2;
        this.currentUser = preferencesManager;
        this.onFeedSelected = function4;
        this.isLoading = function1;
        this.alpha = state;
    }

    @Override // He.o_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed, so a null there throws before renderFeedsPager runs.
        return FeedsComposables.renderFeedsPager(this.isToggling, this.feedListState, this.$filterScrollPosition, this.alternateSourceDetail, this.selectedPage, this.currentUser, this.onFeedSelected, this.isLoading, this.alpha, (p0_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
    }
}
