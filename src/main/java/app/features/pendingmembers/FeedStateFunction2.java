/*
 * Captures the padding, list state, items, flags and four callbacks of the pending-members feed.
 * When invoked with a composer and change flags, it hands them all to
 * GroupPendingMembersScreen.screenWithRefreshEntry. The constructor takes the callbacks first, but
 * the call passes them last, so match arguments by name when editing either side.
 */
package app.features.pendingmembers;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import layout.PaddingValues;

import lists.LazyListState;

import java.util.List;

import java.util.Map;

import runtime.Composer;

public final class FeedStateFunction2 implements Function2 {
    public final Function0 onDefault;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function1 onLoadMore;
    /**
     * Named state, but it holds the PaddingValues argument; feedSource likewise holds the
     * LazyListState.
     */
    public final PaddingValues state;
    public final LazyListState feedSource;
    public final List items;
    public final Map flags;

    
    public FeedStateFunction2(Function0 onDefault, Function1 onSelect, Function1 onRefresh, Function1 onLoadMore, PaddingValues paddingValues, LazyListState lazyListState, List list, Map map) {
        this.state = paddingValues;
        this.feedSource = lazyListState;
        this.items = list;
        this.flags = map;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onDefault = onDefault;
    }
    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        return GroupPendingMembersScreen.screenWithRefreshEntry(this.state, this.feedSource, this.items, this.flags, this.onSelect, this.onRefresh, this.onLoadMore, this.onDefault, $composer, $changed);
    }
}
