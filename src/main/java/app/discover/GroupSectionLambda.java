/*
 * Captures the feed list state, the group list, the UI state and three tab callbacks, so a
 * composable call with a Composer and an Integer renders the search tabs through
 * DiscoverScreen.showSearchTabs. It has only one behavior, so it keeps no kind field.
 */
package app.discover;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lists.DefaultFeedListState;
import lists.FeedListState;
import runtime.Composer;

import java.util.List;

public final class GroupSectionLambda implements Function2 {
    public final FeedListState feedState;
    public final List groups;
    public final Function0 onClose;
    public final Function1 onTabClick;
    public final Function1 onTabClose;
    public final DiscoverUiState uiState;

    /**
     * The parameter is the concrete DefaultFeedListState, but it is stored under the wider
     * FeedListState type, which is the type showSearchTabs receives.
     */
    public GroupSectionLambda(DefaultFeedListState feedListState, List list, DiscoverUiState discoverUiState, Function1 onTabClick, Function1 onTabClose, Function0 onClose) {
        feedState = feedListState;
        groups = list;
        uiState = discoverUiState;
        this.onTabClick = onTabClick;
        this.onTabClose = onTabClose;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // Unboxing here means a null second argument throws before anything is rendered.
        int intValue = ((Integer) second).intValue();
        return DiscoverScreen.showSearchTabs(feedState, groups, uiState, onTabClick, onTabClose, onClose, composer, intValue);
    }
}
