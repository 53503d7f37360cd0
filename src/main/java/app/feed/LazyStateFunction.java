/*
 * Bundles feed arguments for one of two screens into a two-argument function that is called later
 * with a Composer and an int. Each constructor fixes variant and decides what the two shared
 * Object fields hold. The first constructor sets variant 1 and stores a LoadingState and an
 * action; the second sets variant 0 and stores a second map and a Modifier. invoke reads variant,
 * casts those two fields back to the stored types, and forwards everything either to
 * BookmarksFeedKt.createTrendingFeed or to
 * PredictionsConversationsTabKt.conversationsTabWithState. All fields are final, so an instance
 * never switches targets.
 */
package app.feed;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import app.predictions7.PredictionsConversationsTabKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;

import layout.PaddingValues;

import lazy.LazyListState;

import runtime.Composer;

import ui.Modifier;

import java.util.List;
import java.util.Map;

public final class LazyStateFunction implements Function2 {
    /**
     * Set only by the constructors, to 1 or 0; it is the tag that tells invoke how to read the two
     * Object fields.
     */
    public final int variant;
    // Holds a LoadingState for the conversations tab, or the second map for the trending feed.
    public final Object stateOrMap;
    /**
     * The common fields below are shared by both targets and are forwarded unchanged.
     */
    public final List items;
    public final PaddingValues contentPadding;
    public final Map primaryMap;
    public final LazyListState listState;
    public final String label;
    /**
     * In the conversations-tab call this callback comes right after label, before the renderers;
     * in the trending call it follows them.
     */
    public final Function0 onRefresh;
    public final Function4 itemContent;
    /**
     * Header renderer, forwarded next to itemContent in both targets.
     */
    public final Function2 headerContent;
    // Holds a Function0 for the conversations tab, or a Modifier for the trending feed.
    public final Object modifierOrAction;
    /**
     * Forwarded as-is; this class does not read it.
     */
    public final boolean refreshing;
    public final Function1 onStatusClick;
    public final String caption;
    /**
     * The one-argument action callbacks are never called here, only forwarded in this order to
     * either target.
     */
    public final Function1 onAccountClick;
    public final Function1 onReplyClick;
    public final Function1 onRepostClick;
    public final Function1 onFavouriteClick;
    public final Function1 onShareClick;
    public final Function1 onBookmarkClick;
    public final Function1 onMenuClick;
    public final Function1 onMediaClick;
    public final Function1 onLinkClick;
    public final Function1 onTagClick;
    public final Function1 onMentionClick;
    public final Function1 onQuoteClick;
    public final Function1 onPollVote;
    /**
     * The four trailing ints go last, after every callback, in both targets' argument lists.
     */
    public final int flags;
    public final int moreFlags;
    public final int extraFlags;
    public final int defaultFlags;

    /**
     * Conversations-tab constructor: it has no second map or Modifier parameter, so stateOrMap
     * takes the LoadingState and modifierOrAction takes the Function0 named action.
     */
    public LazyStateFunction(
            LoadingState state, List items, PaddingValues contentPadding, Map primaryMap, LazyListState listState,
            String label, Function0 onRefresh, Function4 itemContent, Function2 headerContent, Function0 action,
            boolean refreshing, Function1 onStatusClick, String caption, Function1 onAccountClick,
            Function1 onReplyClick, Function1 onRepostClick, Function1 onFavouriteClick,
            Function1 onShareClick, Function1 onBookmarkClick, Function1 onMenuClick,
            Function1 onMediaClick, Function1 onLinkClick, Function1 onTagClick,
            Function1 onMentionClick, Function1 onQuoteClick, Function1 onPollVote,
            int flags, int moreFlags, int extraFlags, int defaultFlags) {
        // Fixed at 1, so invoke takes its default branch; any value other than zero would do the
        // same.
        this.variant = 1;
        // Stored as Object; invoke casts it back to LoadingState, which matches because only this
        // constructor pairs variant 1 with a LoadingState.
        this.stateOrMap = state;
        this.items = items;
        this.contentPadding = contentPadding;
        this.primaryMap = primaryMap;
        this.listState = listState;
        this.label = label;
        this.onRefresh = onRefresh;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.modifierOrAction = action;
        this.refreshing = refreshing;
        this.onStatusClick = onStatusClick;
        this.caption = caption;
        this.onAccountClick = onAccountClick;
        this.onReplyClick = onReplyClick;
        this.onRepostClick = onRepostClick;
        this.onFavouriteClick = onFavouriteClick;
        this.onShareClick = onShareClick;
        this.onBookmarkClick = onBookmarkClick;
        this.onMenuClick = onMenuClick;
        this.onMediaClick = onMediaClick;
        this.onLinkClick = onLinkClick;
        this.onTagClick = onTagClick;
        this.onMentionClick = onMentionClick;
        this.onQuoteClick = onQuoteClick;
        this.onPollVote = onPollVote;
        this.flags = flags;
        this.moreFlags = moreFlags;
        this.extraFlags = extraFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Trending-feed constructor: it has no LoadingState or action parameter and instead fills the
     * two shared Object fields with the second map and a Modifier.
     */
    public LazyStateFunction(
            List items, PaddingValues contentPadding, Map primaryMap, Map secondaryMap, LazyListState listState,
            String label, Function4 itemContent, Function2 headerContent, Function0 onRefresh, boolean refreshing,
            Function1 onStatusClick, Modifier modifier, String caption, Function1 onAccountClick,
            Function1 onReplyClick, Function1 onRepostClick, Function1 onFavouriteClick,
            Function1 onShareClick, Function1 onBookmarkClick, Function1 onMenuClick,
            Function1 onMediaClick, Function1 onLinkClick, Function1 onTagClick,
            Function1 onMentionClick, Function1 onQuoteClick, Function1 onPollVote,
            int flags, int moreFlags, int extraFlags, int defaultFlags) {
        // Fixed at 0, so invoke casts the shared fields to Map and Modifier.
        this.variant = 0;
        this.items = items;
        this.contentPadding = contentPadding;
        this.primaryMap = primaryMap;
        // The assignment order differs from the other constructor, but every field is still
        // written exactly once, as Java requires for finals.
        this.stateOrMap = secondaryMap;
        this.listState = listState;
        this.label = label;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.onRefresh = onRefresh;
        this.refreshing = refreshing;
        this.onStatusClick = onStatusClick;
        this.modifierOrAction = modifier;
        this.caption = caption;
        this.onAccountClick = onAccountClick;
        this.onReplyClick = onReplyClick;
        this.onRepostClick = onRepostClick;
        this.onFavouriteClick = onFavouriteClick;
        this.onShareClick = onShareClick;
        this.onBookmarkClick = onBookmarkClick;
        this.onMenuClick = onMenuClick;
        this.onMediaClick = onMediaClick;
        this.onLinkClick = onLinkClick;
        this.onTagClick = onTagClick;
        this.onMentionClick = onMentionClick;
        this.onQuoteClick = onQuoteClick;
        this.onPollVote = onPollVote;
        this.flags = flags;
        this.moreFlags = moreFlags;
        this.extraFlags = extraFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Because each constructor pairs its variant with matching field contents, the casts in
        // each branch agree with what was stored.
        switch (this.variant) {
            case 0:
                {
                    // Casting null to Map or Modifier succeeds, so a null stored at construction
                    // reaches createTrendingFeed as null.
                    Map secondaryMap = (Map) this.stateOrMap;
                    Modifier modifier = (Modifier) this.modifierOrAction;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Arguments keep the trending constructor's parameter order: both maps
                    // together, then onRefresh after the two renderers, then modifier after
                    // onStatusClick.
                    return BookmarksFeedKt.createTrendingFeed(
                            this.items,
                            this.contentPadding,
                            this.primaryMap,
                            secondaryMap,
                            this.listState,
                            this.label,
                            this.itemContent,
                            this.headerContent,
                            this.onRefresh,
                            this.refreshing,
                            this.onStatusClick,
                            modifier,
                            this.caption,
                            this.onAccountClick,
                            this.onReplyClick,
                            this.onRepostClick,
                            this.onFavouriteClick,
                            this.onShareClick,
                            this.onBookmarkClick,
                            this.onMenuClick,
                            this.onMediaClick,
                            this.onLinkClick,
                            this.onTagClick,
                            this.onMentionClick,
                            this.onQuoteClick,
                            this.onPollVote,
                            this.flags,
                            this.moreFlags,
                            this.extraFlags,
                            this.defaultFlags,
                            composer, changed
                    );
                }
            default:
                {
                    // Cast back from the first constructor's LoadingState and Function0; since
                    // that constructor is the only one setting variant 1, field contents and
                    // variant always agree here.
                    LoadingState state = (LoadingState) this.stateOrMap;
                    Function0 action = (Function0) this.modifierOrAction;
                    // first and second are read the same way in both branches: a Composer and an
                    // unboxed Integer, which throws NullPointerException on null.
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The LoadingState leads the argument list, and action sits between
                    // headerContent and refreshing; no second map or modifier is passed.
                    return PredictionsConversationsTabKt.conversationsTabWithState(
                            state,
                            this.items,
                            this.contentPadding,
                            this.primaryMap,
                            this.listState,
                            this.label,
                            this.onRefresh,
                            this.itemContent,
                            this.headerContent,
                            action,
                            this.refreshing,
                            this.onStatusClick,
                            this.caption,
                            this.onAccountClick,
                            this.onReplyClick,
                            this.onRepostClick,
                            this.onFavouriteClick,
                            this.onShareClick,
                            this.onBookmarkClick,
                            this.onMenuClick,
                            this.onMediaClick,
                            this.onLinkClick,
                            this.onTagClick,
                            this.onMentionClick,
                            this.onQuoteClick,
                            this.onPollVote,
                            this.flags,
                            this.moreFlags,
                            this.extraFlags,
                            this.defaultFlags,
                            composer, changed
                    );
                }
        }
    }
}
