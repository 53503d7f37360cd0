/*
 * Three-argument function that captures the state used by the mutes screen route. That state is a
 * theme state, a UI controller, a feed list state, the muted groups, users and conversations view
 * models, an Android context, a navigation handler and three further states. Each call adds the
 * content padding, the compose context and the change flags, then passes all fourteen values to
 * MutesScreens.showRoute in that order.
 */
package app.mutes;

import ui.UiController;

import layout.ContentPadding;

import feed.DefaultFeedListState;
import feed.FeedListState;

import android.content.Context;

import navigation.NavHandler;

import runtime.ComposeContext;
import runtime.ComposeThemeState;
import runtime.ReadableState;

import functions.ThreeArgFunction;

public final class GroupSyncInvoker implements ThreeArgFunction {
    public final ComposeThemeState screenState;
    public final UiController controller;
    public final FeedListState feedState;
    public final MutedGroupsViewModel groupsViewModel;
    public final MutedUsersViewModel usersViewModel;
    public final MutedConversationsViewModel conversationsViewModel;
    public final Context context;
    public final NavHandler navHandler;
    public final ReadableState firstState;
    public final ReadableState secondState;
    public final ReadableState thirdState;

    /**
     * The constructor takes DefaultFeedListState and ComposeThemeState arguments but stores them
     * under the wider FeedListState and ReadableState field types.
     */
    public GroupSyncInvoker(
        ComposeThemeState screenState,
        UiController controller,
        DefaultFeedListState feedState,
        MutedGroupsViewModel groupsViewModel,
        MutedUsersViewModel usersViewModel,
        MutedConversationsViewModel conversationsViewModel,
        Context context,
        NavHandler navHandler,
        ComposeThemeState firstState,
        ComposeThemeState secondState,
        ComposeThemeState thirdState) {
        this.screenState = screenState;
        this.controller = controller;
        this.feedState = feedState;
        this.groupsViewModel = groupsViewModel;
        this.usersViewModel = usersViewModel;
        this.conversationsViewModel = conversationsViewModel;
        this.context = context;
        this.navHandler = navHandler;
        // The three trailing states are positional: swapping them in the constructor call still
        // compiles but hands showRoute the wrong states.
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        // p0 must be a ContentPadding, p1 a ComposeContext and p2 a non-null Integer; a mismatch
        // throws at the cast or at unboxing.
        ContentPadding paddingValues = (ContentPadding) p0;
        ComposeContext composer = (ComposeContext) p1;
        int changed = (Integer) p2;
        return MutesScreens.showRoute(this.screenState, this.controller, this.feedState, this.groupsViewModel, this.usersViewModel, this.conversationsViewModel, this.context, this.navHandler, this.firstState, this.secondState, this.thirdState, paddingValues, composer, changed);
    }
}
