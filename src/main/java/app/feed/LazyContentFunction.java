/*
 * Packages a full set of feed arguments into one two-argument function object, so it can be passed
 * around and called later with a Composer and an integer. The constructor copies every parameter
 * into a final field. invoke then forwards all of those fields, in the same order, plus its two
 * call arguments, to one of two feed functions in BookmarksFeedKt. The integer variant picks the
 * target: zero selects PredictionsFeedInternal and every other value selects resultFeedItem.
 * Nothing changes after construction, so an instance forwards the same way on every call.
 */
package app.feed;

import com.torletor.core.data.models.AdImpressionSource;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function4;

import layout.PaddingValues;
import layout.VerticalArrangement;

import lazy.LazyListState;

import runtime.Composer;

import ui.Modifier;

import java.util.List;
import java.util.Map;

public final class LazyContentFunction implements Function2 {
    /**
     * Chooses the forwarding target in invoke; only zero is special, and any other value takes the
     * default branch.
     */
    public final int variant;
    /**
     * Passed straight through to the target; nothing here reads or changes the list.
     */
    public final List items;
    public final PaddingValues contentPadding;
    /**
     * Both maps are forwarded as-is, primary before secondary, matching the targets' parameter
     * order.
     */
    public final Map primaryMap;
    public final Map secondaryMap;
    public final LazyListState listState;
    public final String label;
    /**
     * The four-argument item renderer and the two-argument header renderer are forwarded without
     * being called here.
     */
    public final Function4 itemContent;
    public final Function2 headerContent;
    /**
     * Passed along with the refreshing flag; this class never invokes the callback itself.
     */
    public final Function0 onRefresh;
    public final boolean refreshing;
    public final Function1 onStatusClick;
    public final Modifier modifier;
    public final VerticalArrangement verticalArrangement;
    public final float spacing;
    public final AdImpressionSource adImpressionSource;
    public final boolean enabled;
    public final String caption;
    /**
     * The one-argument action callbacks that follow are forwarded in declaration order and never
     * called here.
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
     * The four trailing ints go to the target unchanged and in this order, ahead of the Composer.
     */
    public final int flags;
    public final int moreFlags;
    public final int extraFlags;
    public final int defaultFlags;

    /**
     * Takes variant as the last parameter but stores it first; every other argument is kept
     * exactly as given, with no null checks and no copies of the list or maps.
     */
    public LazyContentFunction(
            List items,
            PaddingValues contentPadding,
            Map primaryMap,
            Map secondaryMap,
            LazyListState listState,
            String label,
            Function4 itemContent,
            Function2 headerContent,
            Function0 onRefresh,
            boolean refreshing,
            Function1 onStatusClick,
            Modifier modifier,
            VerticalArrangement verticalArrangement,
            float spacing,
            AdImpressionSource adImpressionSource,
            boolean enabled,
            String caption,
            Function1 onAccountClick,
            Function1 onReplyClick,
            Function1 onRepostClick,
            Function1 onFavouriteClick,
            Function1 onShareClick,
            Function1 onBookmarkClick,
            Function1 onMenuClick,
            Function1 onMediaClick,
            Function1 onLinkClick,
            Function1 onTagClick,
            Function1 onMentionClick,
            Function1 onQuoteClick,
            Function1 onPollVote,
            int flags, int moreFlags,
            int extraFlags, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.items = items;
        this.contentPadding = contentPadding;
        this.primaryMap = primaryMap;
        this.secondaryMap = secondaryMap;
        this.listState = listState;
        this.label = label;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.onRefresh = onRefresh;
        this.refreshing = refreshing;
        this.onStatusClick = onStatusClick;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.spacing = spacing;
        this.adImpressionSource = adImpressionSource;
        this.enabled = enabled;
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
        // The switch runs on each call, but variant is final, so a given instance always takes the
        // same branch.
        switch (this.variant) {
            case 0:
                {
                    // first must be a Composer; any other type raises ClassCastException before
                    // the target runs.
                    Composer composer = (Composer) first;
                    // second is unboxed from Integer, so a null here throws NullPointerException
                    // instead of reaching the target.
                    int changed = (Integer) second;
                    // A variant of zero ends up here and returns whatever PredictionsFeedInternal
                    // returns.
                    return BookmarksFeedKt.PredictionsFeedInternal(
                            this.items,
                            this.contentPadding,
                            this.primaryMap,
                            this.secondaryMap,
                            this.listState,
                            this.label,
                            this.itemContent,
                            this.headerContent,
                            this.onRefresh,
                            this.refreshing,
                            this.onStatusClick,
                            this.modifier,
                            this.verticalArrangement,
                            this.spacing,
                            this.adImpressionSource,
                            this.enabled,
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
            // Any non-zero variant, such as 1 or -1, lands here; the argument list is identical to
            // the zero case and only the callee differs.
            default:
                {
                    // Same casts as the zero branch, repeated because each block declares its own
                    // locals.
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // Returns resultFeedItem's result directly, so the caller receives the object
                    // that function produces.
                    return BookmarksFeedKt.resultFeedItem(
                            this.items,
                            this.contentPadding,
                            this.primaryMap,
                            this.secondaryMap,
                            this.listState,
                            this.label,
                            this.itemContent,
                            this.headerContent,
                            this.onRefresh,
                            this.refreshing,
                            this.onStatusClick,
                            this.modifier,
                            this.verticalArrangement,
                            this.spacing,
                            this.adImpressionSource,
                            this.enabled,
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
