/*
 * Holds all of the groups screen's view-model state in one immutable data class and turns it into
 * a GroupsScreenState through toUiState. The fields fall into my-groups, explore and search sets.
 * toUiState uses the flags isSearching and showResultsScreen to pick which of them reach the view.
 * The groupRelationships map goes into every search state and into MyGroupsState, so one update
 * reaches each of those panels. adScopeKey has no default, so every construction must supply it.
 */
package app.groups.main

import app.chat.model.Identified
import app.feed.items.GroupCategoryGroupCarouselItem
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupsTabType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * The defaults describe the screen before any data arrives: lists and maps are empty, the shown
 * loading states are LOADING, the explore tab is preselected and both hasLoadedInitial flags are
 * false.
 */
data class GroupsViewModelState(
    // My groups
    val myGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val myGroups: List<TruthGroup> = emptyList(),
    val myGroupsScrollToTop: Boolean = false,
    val groupRelationships: Map<String, GroupRelationship> = emptyMap(),
    val pendingRequestsCount: Long = 0,

    // Explore
    val exploreTabTruths: List<Identified> = emptyList(),
    val exploreTabContentList: List<Identified> = emptyList(),
    val groupMembersAccounts: Map<String, Set<TorleTorUser>> = mutableMapOf(),
    val exploreTabContentListState: LoadingState = LoadingState.LOADING,
    val suggestedGroups: List<TruthGroup> = listOf(),
    val loadingSuggestedGroups: Boolean = false,
    val exploreTabGroupsCarouselList: List<Identified> = listOf(),
    val trendingGroupTruths: List<Identified> = listOf(),
    val recentSearches: List<String> = emptyList(),
    val groupCategories: List<Map<String, GroupCategoryGroupCarouselItem>> = emptyList(),
    val searchCategoryItems: List<GroupCategoryGroupCarouselItem> = emptyList(),
    val actionState: Boolean = false,
    val searchLoading: Boolean = false,

    // Search
    val isSearching: Boolean = false,
    val searchValue: String = "",
    val showResultsScreen: Boolean = false,
    val searchFindGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val searchFindGroups: List<TruthGroup> = emptyList(),
    val searchFindGroupsScrollToTop: Boolean = false,
    val searchCategoryGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val searchCategoryGroups: List<TruthGroup> = emptyList(),
    val searchCategoryGroupsScrollToTop: Boolean = false,
    val loadingGroupCategories: Boolean = false,
    val loadingTrendingGroupTruths: Boolean = false,

    val initialTab: GroupsTabType = GroupsTabType.EXPLORE,
    val adScopeKey: String,
    val hasLoadedInitialMyGroups: Boolean = false,
    val hasLoadedInitialExploreData: Boolean = false
) : ViewModelState {
    // Builds two panels from the same two flags: the search panel first, then the groups panel,
    // and returns both in one GroupsScreenStateData.
    override fun toUiState(): GroupsScreenState {
        // Arm order matters, because the first arm needs both flags. Testing isSearching alone
        // first would hide the results screen. For example, isSearching true with
        // showResultsScreen false yields RecentSearches.
        val groupSearchState = when {
            // Results show only while searching. If showResultsScreen is true but isSearching is
            // false, the else arm yields Suggestions.
            isSearching && showResultsScreen -> GroupSearchState.Searching(
                loadingState = searchFindGroupsLoadingState,
                groups = searchFindGroups,
                scrollToTop = searchFindGroupsScrollToTop,
                groupRelationships = groupRelationships,
            )

            // Search is focused but no results were requested. The explore content loading state
            // doubles as this view's loading indicator.
            isSearching -> GroupSearchState.RecentSearches(
                recentSearches,
                groupCategories,
                groupRelationships,
                // The trending group truths the search view lists (nothing fills the carousel list).
                trendingGroupTruths,
                exploreTabContentListState
            )

            else -> GroupSearchState.Suggestions(
                groupRelationships = groupRelationships,
                suggestedGroups = suggestedGroups,
                trendingGroupTruths = trendingGroupTruths,
                exploreTabContentList = exploreTabContentList,
                exploreTabContentListState = exploreTabContentListState,
                groupCategories = groupCategories,
            )
        }

        // groupsState leaves my groups only in the RecentSearches case (searching without
        // results), so the two panels agree there.
        return GroupsScreenState.GroupsScreenStateData(
            searchValue = searchValue,
            isSearching = isSearching,
            groupsState = if (isSearching && !showResultsScreen) {
                // Carries only recentSearches. My groups, relationships and pending counts are not
                // passed in this case.
                GroupsState.RecentSearchesState(
                    recentGroupSearches = recentSearches,
                )
            } else {
                // Used when idle and while results show. For isSearching true and
                // showResultsScreen true, this gets isSearchFocused true next to
                // GroupSearchState.Searching.
                GroupsState.MyGroupsState(
                    isSearchFocused = isSearching,
                    myGroupsLoadingState = myGroupsLoadingState,
                    myGroups = myGroups,
                    myGroupsScrollToTop = myGroupsScrollToTop,
                    groupRelationships = groupRelationships,
                    pendingRequestsCount = pendingRequestsCount,
                    groupMembersAccounts = groupMembersAccounts
                )
            },
            groupSearchState = groupSearchState,
            initialTab = initialTab,
            adScopeKey = adScopeKey
        )
    }
}
