/*
 * One Function3 class serves two composable content slots, and the constructor used decides which
 * through kind. Kind 0 is the pull-to-refresh body: it keeps a coroutine scope and an action
 * callback and receives the padding as its scope argument. Kind 1 is the boxed list: it keeps
 * padding and list state and receives a BoxScope. Both kinds forward the shared items, flags and
 * callbacks to a GroupPendingMembersScreen entry point.
 */
package app.features.pendingmembers;

import functions.Function0;

import functions.Function1;

import functions.Function3;

import layout.BoxScope;

import layout.PaddingValues;

import lists.LazyListState;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import java.util.Map;

import runtime.Composer;

public final class FeedSwitchFunction3 implements Function3 {
    /**
     * Fixed by the constructor: 0 for the coroutine-scope form and 1 for the padding form. It
     * decides how first and second are cast in invoke.
     */
    public final int kind;
    /**
     * first and second are untyped because their meaning depends on kind; casting them under the
     * other kind's types would throw.
     */
    public final Object first;
    public final Object second;
    public final Function1 onSelect;
    public final Function1 onRefresh;
    public final Function1 onLoadMore;
    public final List items;
    public final Map flags;
    public final Function0 onDefault;

    
    public FeedSwitchFunction3(Function0 onDefault, Function1 onSelect, Function1 onRefresh, Function1 onLoadMore, PaddingValues paddingValues, LazyListState lazyListState, List list, Map map) {
        this.kind = 1;
        this.first = paddingValues;
        this.second = lazyListState;
        this.items = list;
        this.flags = map;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onDefault = onDefault;
    }
    public FeedSwitchFunction3(CoroutineScope coroutineScope, Function1 onSelect, List list, Map map, Function1 onRefresh, Function1 onLoadMore, Function1 onAction, Function0 onDefault) {
        this.kind = 0;
        this.first = coroutineScope;
        this.onSelect = onSelect;
        this.items = list;
        this.flags = map;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.second = onAction;
        this.onDefault = onDefault;
    }
    @Override // functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                CoroutineScope $this$PullToRefreshBox = (CoroutineScope) this.first;
                Function1 onAction = (Function1) this.second;
                PaddingValues padding = (PaddingValues) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return GroupPendingMembersScreen.screenContentEntry($this$PullToRefreshBox, this.onSelect, this.items, this.flags, this.onRefresh, this.onLoadMore, onAction, this.onDefault, padding, $composer, $changed);
            }
            // Reached for kind 1, and any kind other than 0 would also land here.
            default: {
                PaddingValues padding = (PaddingValues) this.first;
                LazyListState listState = (LazyListState) this.second;
                BoxScope $this$Box = (BoxScope) scope;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return GroupPendingMembersScreen.boxWithRefreshEntry(this.items, padding, listState, this.flags, this.onSelect, this.onRefresh, this.onLoadMore, this.onDefault, $this$Box, $composer, $changed);
            }
        }
    }
}
