/*
 * Wraps three captured Objects as a no-argument a_2 covering five deferred feed actions. Kinds 0
 * and 1 handle pager scrolling and syncing. Kind 2 checks for an app-rate prompt. Kind 3 and up
 * invoke a k_2 with a Feed plus a third callback. Each branch casts the three slots to the types
 * its target needs.
 */
package app.timeline.feeds;

import He.a_2;

import He.k_2;

import He.n_2;

import android.content.Context;

import com.torletor.core.data.models.feeds.Feed;

import navigation.NavHandler;

import java.util.List;

import app.preferences.PreferencesManager;

import v0.Z_2;

public final class ThunkSupplier implements a_2 {
    public final int kind;
    public final Object $feedsState$1;
    public final Object $coroutineScope$1;
    public final Object $listState;

    /**
     * Fixes kind at 1. Parameters go into slots named differently from their roles: the pager into
     * $listState and the List into $coroutineScope$1, which is where case 1 reads them back.
     */
    public ThunkSupplier(N.c_2 c, Z_2 state, List list) {
        this.kind = 1;
        this.$listState = c;
        this.$feedsState$1 = state;
        this.$coroutineScope$1 = list;
    }

    /**
     * Stores the three Objects in declaration order (feedsState, coroutineScope, listState) for
     * kinds 0, 2, 3 and above.
     */
    public ThunkSupplier(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.$feedsState$1 = obj;
        this.$coroutineScope$1 = obj2;
        this.$listState = obj3;
    }

    @Override // He.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FeedsComposables.scrollToPage((FeedTabs.Selection) this.$feedsState$1, (gg.z_2) this.$coroutineScope$1, (N.G_2) this.$listState);
            case 1:
                return FeedsComposables.syncPagerState((N.G_2) this.$listState, (Z_2) this.$feedsState$1, (List) this.$coroutineScope$1);
            case 2:
                return FeedsTopBarKt.checkAppRatePrompt((PreferencesManager) this.$feedsState$1, (NavHandler) this.$coroutineScope$1, (Context) this.$listState);
            case 3:
                // Kinds 3 and default both take a k_2 and a Feed and differ only in casting the
                // third slot: n_2 here, k_2 in the default branch.
                return TimelineTabKt.onFeedAction((k_2) this.$feedsState$1, (Feed) this.$coroutineScope$1, (n_2) this.$listState);
            default:
                return TimelineTabKt.onFeedSelected((k_2) this.$feedsState$1, (Feed) this.$coroutineScope$1, (k_2) this.$listState);
        }
    }
}
