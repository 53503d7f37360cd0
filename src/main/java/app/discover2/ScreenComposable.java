/*
 * Stores the full set of post-list inputs and callbacks for one of two feed screens and replays
 * them when the composer invokes this two-argument function. Variant 0 renders the search posts
 * tab from a PostsTabUiState and an item list. Variant 1 renders a group hashtag posts screen from
 * a GroupHashTagState. Callbacks both screens share have typed fields, while three Object fields
 * hold different types per variant and are cast back in invoke. Each constructor's parameter order
 * mirrors the argument order of its own target.
 */
package app.discover2;

import android.content.Context;

import app.groups.hashtag.GroupHashTagPostsScreen;
import app.groups.hashtag.GroupHashTagState;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import java.util.List;

import layout.PaddingValues;

import lazylist.LazyListState;

import navigation.NavHandler;

import runtime.ComposeThemeState;
import runtime.Composer;

import searchtabs.PostsTabUiState;

import uistate.UiState;

public final class ScreenComposable implements Function2 {
    // Selects which composable body this lambda renders.
    public final int variant;
    /**
     * Typed only as UiState; invoke casts it to PostsTabUiState or GroupHashTagState according to
     * variant.
     */
    public final UiState uiState;
    /**
     * Holds the item List for variant 0 and the Android Context for variant 1.
     */
    public final Object itemsOrContext;
    public final LazyListState listState;
    public final PaddingValues contentPadding;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function1 onPostClick;
    public final Function1 onProfileClick;
    public final Function1 onReplyClick;
    public final Function1 onRepostClick;
    public final Function1 onLikeClick;
    public final Function1 onShareClick;
    public final Function1 onMediaClick;
    public final Function1 onLinkClick;
    public final Function1 onHashtagClick;
    public final Function1 onMentionClick;
    public final Function1 onMoreClick;
    /**
     * Holds a Function3 for variant 0 and a ComposeThemeState for variant 1.
     */
    public final Object extraOrState;
    public final Function1 onQuoteClick;
    public final Function2 onMenuAction;
    /**
     * Holds a Function0 for variant 0 and the NavHandler for variant 1.
     */
    public final Object actionOrNavigator;
    public final Function1 onBookmarkClick;
    public final Function1 onTranslateClick;

    /**
     * Search posts tab. Every field is filled here, including the Function3 and Function0 that
     * occupy the fields variant 1 uses for its theme state and navigator.
     */
    public ScreenComposable(PostsTabUiState postsTabUiState, List items, LazyListState listState, PaddingValues contentPadding, Function0 onRefresh, Function0 onLoadMore, Function1 onPostClick, Function1 onProfileClick, Function1 onReplyClick, Function1 onRepostClick, Function1 onLikeClick, Function1 onShareClick, Function1 onMediaClick, Function1 onLinkClick, Function1 onHashtagClick, Function1 onMentionClick, Function1 onMoreClick, Function3 extra, Function1 onQuoteClick, Function2 onMenuAction, Function0 action, Function1 onBookmarkClick, Function1 onTranslateClick) {
        this.variant = 0;
        this.uiState = postsTabUiState;
        this.itemsOrContext = items;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onPostClick = onPostClick;
        this.onProfileClick = onProfileClick;
        this.onReplyClick = onReplyClick;
        this.onRepostClick = onRepostClick;
        this.onLikeClick = onLikeClick;
        this.onShareClick = onShareClick;
        this.onMediaClick = onMediaClick;
        this.onLinkClick = onLinkClick;
        this.onHashtagClick = onHashtagClick;
        this.onMentionClick = onMentionClick;
        this.onMoreClick = onMoreClick;
        this.extraOrState = extra;
        this.onQuoteClick = onQuoteClick;
        this.onMenuAction = onMenuAction;
        this.actionOrNavigator = action;
        this.onBookmarkClick = onBookmarkClick;
        this.onTranslateClick = onTranslateClick;
    }

    /**
     * Group hashtag screen. The Context, NavHandler and ComposeThemeState take the Object fields
     * that hold the list, action and Function3 in variant 0, so invoke must cast them back to
     * exactly these types.
     */
    public ScreenComposable(GroupHashTagState groupHashTagState, Function1 onPostClick, PaddingValues contentPadding, LazyListState listState, Context context, NavHandler navHandler, Function2 onMenuAction, Function0 onRefresh, Function1 onProfileClick, Function1 onReplyClick, Function1 onRepostClick, Function1 onLikeClick, Function1 onShareClick, Function1 onMediaClick, Function1 onLinkClick, Function1 onHashtagClick, Function1 onMentionClick, Function1 onMoreClick, Function1 onQuoteClick, Function1 onBookmarkClick, Function1 onTranslateClick, Function0 onLoadMore, ComposeThemeState composeThemeState) {
        this.variant = 1;
        this.uiState = groupHashTagState;
        this.onPostClick = onPostClick;
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.itemsOrContext = context;
        this.actionOrNavigator = navHandler;
        this.onMenuAction = onMenuAction;
        this.onRefresh = onRefresh;
        this.onProfileClick = onProfileClick;
        this.onReplyClick = onReplyClick;
        this.onRepostClick = onRepostClick;
        this.onLikeClick = onLikeClick;
        this.onShareClick = onShareClick;
        this.onMediaClick = onMediaClick;
        this.onLinkClick = onLinkClick;
        this.onHashtagClick = onHashtagClick;
        this.onMentionClick = onMentionClick;
        this.onMoreClick = onMoreClick;
        this.onQuoteClick = onQuoteClick;
        this.onBookmarkClick = onBookmarkClick;
        this.onTranslateClick = onTranslateClick;
        this.onLoadMore = onLoadMore;
        this.extraOrState = composeThemeState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Only variant 0 has its own case; 1 and any other value render the group hashtag screen.
        // Both calls end with the composer and the unboxed change mask.
        switch (this.variant) {
            case 0:
                return DiscoverSearchPostsTab.PostsTab((PostsTabUiState) this.uiState, (List) this.itemsOrContext, this.listState, this.contentPadding, this.onRefresh, this.onLoadMore, this.onPostClick, this.onProfileClick, this.onReplyClick, this.onRepostClick, this.onLikeClick, this.onShareClick, this.onMediaClick, this.onLinkClick, this.onHashtagClick, this.onMentionClick, this.onMoreClick, (Function3) this.extraOrState, this.onQuoteClick, this.onMenuAction, (Function0) this.actionOrNavigator, this.onBookmarkClick, this.onTranslateClick, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // postsListWrapper takes onPostClick second and onLoadMore near the end, unlike
                // PostsTab, and the field reads here follow that order.
                return GroupHashTagPostsScreen.postsListWrapper((GroupHashTagState) this.uiState, this.onPostClick, this.contentPadding, this.listState, (Context) this.itemsOrContext, (NavHandler) this.actionOrNavigator, this.onMenuAction, this.onRefresh, this.onProfileClick, this.onReplyClick, this.onRepostClick, this.onLikeClick, this.onShareClick, this.onMediaClick, this.onLinkClick, this.onHashtagClick, this.onMentionClick, this.onMoreClick, this.onQuoteClick, this.onBookmarkClick, this.onTranslateClick, this.onLoadMore, (ComposeThemeState) this.extraOrState, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
