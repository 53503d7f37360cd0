/*
 * Holds the complete profile screen configuration and replays it into one of two
 * UserProfileScreenHost renderers when invoked with a composer and change flags. The configuration
 * covers the host, state, tab type, preferences, user id, a long list of callbacks, content slots
 * and three spacing ints. Kind 0 renders from the general state through renderProfileState. Any
 * other kind treats the state as a loaded profile and calls updateProfileContentAction. Both calls
 * pass the fields in the same order, then the composer and flags, so adding a field means updating
 * the constructor and both calls together.
 */
package app.profile;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import functions.Function4;

import app.preferences.PreferencesManager;

import com.torletor.app.features.profile.tabs.UserProfileTabType;

import runtime.Composer;

public final class ProfileTabState implements Function2 {
    /**
     * Passed as the last constructor argument; it selects between the two renderers.
     */
    public final int kind;
    /**
     * The screen host instance that both renderers receive as their first argument.
     */
    public final UserProfileScreenHost profileSource;
    public final UserProfileState tabSource;
    public final UserProfileTabType tabType;
    /**
     * Holds the PreferencesManager given as the fourth constructor argument.
     */
    public final PreferencesManager relationship;
    public final long userId;
    public final Function1 onLoadMore;
    public final Function1 onRefresh;
    /**
     * onFirst through onFourth are four generic callbacks forwarded in this order, so swapping
     * them swaps their roles in the renderers.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onBlock;
    public final Function1 onMute;
    /**
     * itemContent is the only four-argument function. Header and footer are two-argument slots,
     * and emptyContent and loadingContent take no arguments.
     */
    public final Function4 itemContent;
    public final Function1 onReport;
    public final Function2 headerContent;
    public final Function0 emptyContent;
    public final Function2 footerContent;
    public final Function1 onShare;
    public final Function1 onLike;
    public final Function1 onBookmark;
    public final Function1 onDownvote;
    public final Function1 onVote;
    public final Function1 onReply;
    public final Function1 onMessage;
    public final Function1 onSettings;
    public final Function1 onFollow;
    public final Function1 onRetry;
    public final Function1 onTabClick;
    public final Function0 loadingContent;
    /**
     * The three spacing ints are forwarded unchanged, right after loadingContent.
     */
    public final int spacingTop;
    public final int spacingMiddle;
    public final int spacingBottom;

    
    /**
     * Takes 34 arguments in field order, except that kind comes last; no value is checked.
     */
    public ProfileTabState(UserProfileScreenHost profileSource, UserProfileState tabSource, UserProfileTabType tabType, PreferencesManager relationship, long userId, Function1 onLoadMore, Function1 onRefresh, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onBlock, Function1 onMute, Function4 itemContent, Function1 onReport, Function2 headerContent, Function0 emptyContent, Function2 footerContent, Function1 onShare, Function1 onLike, Function1 onBookmark, Function1 onDownvote, Function1 onVote, Function1 onReply, Function1 onMessage, Function1 onSettings, Function1 onFollow, Function1 onRetry, Function1 onTabClick, Function0 loadingContent, int spacingTop, int spacingMiddle, int spacingBottom, int kind) {
        this.kind = kind;
        this.profileSource = profileSource;
        this.tabSource = tabSource;
        this.tabType = tabType;
        this.relationship = relationship;
        this.userId = userId;
        this.onLoadMore = onLoadMore;
        this.onRefresh = onRefresh;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onBlock = onBlock;
        this.onMute = onMute;
        this.itemContent = itemContent;
        this.onReport = onReport;
        this.headerContent = headerContent;
        this.emptyContent = emptyContent;
        this.footerContent = footerContent;
        this.onShare = onShare;
        this.onLike = onLike;
        this.onBookmark = onBookmark;
        this.onDownvote = onDownvote;
        this.onVote = onVote;
        this.onReply = onReply;
        this.onMessage = onMessage;
        this.onSettings = onSettings;
        this.onFollow = onFollow;
        this.onRetry = onRetry;
        this.onTabClick = onTabClick;
        this.loadingContent = loadingContent;
        this.spacingTop = spacingTop;
        this.spacingMiddle = spacingMiddle;
        this.spacingBottom = spacingBottom;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                // Kind 0 passes tabSource without a cast, so it accepts any UserProfileState.
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return UserProfileScreenHost.renderProfileState(this.profileSource, this.tabSource, this.tabType, this.relationship, this.userId, this.onLoadMore, this.onRefresh, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onBlock, this.onMute, this.itemContent, this.onReport, this.headerContent, this.emptyContent, this.footerContent, this.onShare, this.onLike, this.onBookmark, this.onDownvote, this.onVote, this.onReply, this.onMessage, this.onSettings, this.onFollow, this.onRetry, this.onTabClick, this.loadingContent, this.spacingTop, this.spacingMiddle, this.spacingBottom, $composer, $changed);
            }
            // Any kind other than 0 lands here, and tabSource must then be a
            // UserProfileState.Profile or the cast throws.
            default: {
                UserProfileState.Profile tab = (UserProfileState.Profile) this.tabSource;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                return UserProfileScreenHost.updateProfileContentAction(this.profileSource, tab, this.tabType, this.relationship, this.userId, this.onLoadMore, this.onRefresh, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onBlock, this.onMute, this.itemContent, this.onReport, this.headerContent, this.emptyContent, this.footerContent, this.onShare, this.onLike, this.onBookmark, this.onDownvote, this.onVote, this.onReply, this.onMessage, this.onSettings, this.onFollow, this.onRetry, this.onTabClick, this.loadingContent, this.spacingTop, this.spacingMiddle, this.spacingBottom, $composer, $changed);
            }
        }
    }
}
