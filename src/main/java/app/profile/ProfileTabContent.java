/*
 * Captures every input the profile tab content needs, so a composable host can later call it with
 * only a scope, padding, a float, the composer and change flags. Those inputs include the
 * tab-action factory, items, loading and enabled flags, profile, relationship, preferences, user
 * id, many callbacks and several content slots. invoke unboxes and casts its five arguments and
 * forwards everything to UserProfileScreenHost.showProfileContent. It passes the fields in
 * constructor order, followed by the five call arguments, so adding a field means changing the
 * constructor and that call together.
 */
package app.profile;

import functions.ComposableFunction4;

import functions.Function0;

import functions.Function1;

import functions.Function2;

import functions.Function4;

import layout.BoxScope;

import layout.PaddingValues;

import tabactions.DefaultTabActionFactory;

import tabactions.TabActionFactory;

import app.preferences.PreferencesManager;

import com.torletor.core.data.models.UserRelationship;

import routing.NavHandler;

import java.util.List;

import runtime.Composer;

import runtime.ComposerImpl;

public final class ProfileTabContent implements ComposableFunction4 {
    /**
     * Declared as the interface type, although the constructor only accepts a
     * DefaultTabActionFactory.
     */
    public final TabActionFactory source;
    public final List items;
    public final boolean isLoading;
    public final UserProfileState.Profile profile;
    /**
     * isLoading and isEnabled are passed on as they are; this class makes no decision from them.
     */
    public final boolean isEnabled;
    public final UserRelationship relationship;
    public final PreferencesManager preferences;
    public final long userId;
    public final Function1 onTabClick;
    public final Function1 onLoadMore;
    public final Function4 itemContent;
    public final Function1 onBlock;
    public final Function1 onMute;
    public final Function1 onReport;
    public final Function1 onShare;
    public final Function1 onLike;
    public final Function1 onBookmark;
    public final Function1 onDownvote;
    public final Function1 onVote;
    public final Function1 onReply;
    public final Function1 onMessage;
    public final Function1 onSettings;
    /**
     * headerContent and footerContent are two-argument content slots, while emptyContent and
     * loadingContent take no arguments; all four are passed through untouched.
     */
    public final Function2 headerContent;
    public final Function0 emptyContent;
    public final Function2 footerContent;
    public final NavHandler navHandler;
    public final Function0 loadingContent;
    public final Function1 onRetry;

    
    /**
     * Stores every argument unchanged, and no argument is checked for null here.
     */
    public ProfileTabContent(DefaultTabActionFactory source, List items, boolean isLoading, UserProfileState.Profile profile, boolean isEnabled, UserRelationship relationship, PreferencesManager preferences, long userId, Function1 onTabClick, Function1 onLoadMore, Function4 itemContent, Function1 onBlock, Function1 onMute, Function1 onReport, Function1 onShare, Function1 onLike, Function1 onBookmark, Function1 onDownvote, Function1 onVote, Function1 onReply, Function1 onMessage, Function1 onSettings, Function2 headerContent, Function0 emptyContent, Function2 footerContent, NavHandler navHandler, Function0 loadingContent, Function1 onRetry) {
        this.source = source;
        this.items = items;
        this.isLoading = isLoading;
        this.profile = profile;
        this.isEnabled = isEnabled;
        this.relationship = relationship;
        this.preferences = preferences;
        this.userId = userId;
        this.onTabClick = onTabClick;
        this.onLoadMore = onLoadMore;
        this.itemContent = itemContent;
        this.onBlock = onBlock;
        this.onMute = onMute;
        this.onReport = onReport;
        this.onShare = onShare;
        this.onLike = onLike;
        this.onBookmark = onBookmark;
        this.onDownvote = onDownvote;
        this.onVote = onVote;
        this.onReply = onReply;
        this.onMessage = onMessage;
        this.onSettings = onSettings;
        this.headerContent = headerContent;
        this.emptyContent = emptyContent;
        this.footerContent = footerContent;
        this.navHandler = navHandler;
        this.loadingContent = loadingContent;
        this.onRetry = onRetry;
    }

    /**
     * The first argument is cast to BoxScope and the second to PaddingValues; passing other types
     * throws ClassCastException.
     */
    @Override // functions.ComposableFunction4
    public final Object invoke(Object scope, Object padding, Object fraction, Object composerObject, Object changedObject) {
        BoxScope tabState = (BoxScope) scope;
        PaddingValues contentPadding = (PaddingValues) padding;
        // The fraction arrives boxed, so it must be a non-null Float or unboxing throws.
        float f = (Float) fraction;
        Composer composer = (Composer) composerObject;
        int i = (Integer) changedObject;
        // The composer is narrowed to ComposerImpl, so a different Composer implementation throws
        // ClassCastException here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        return UserProfileScreenHost.showProfileContent(this.source, this.items, this.isLoading, this.profile, this.isEnabled, this.relationship, this.preferences, this.userId, this.onTabClick, this.onLoadMore, this.itemContent, this.onBlock, this.onMute, this.onReport, this.onShare, this.onLike, this.onBookmark, this.onDownvote, this.onVote, this.onReply, this.onMessage, this.onSettings, this.headerContent, this.emptyContent, this.footerContent, this.navHandler, this.loadingContent, this.onRetry, tabState, contentPadding, f, composerImpl, i);
    }
}
