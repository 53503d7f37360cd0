/*
 * Holds the Discover screen's state as one flat, immutable data class and turns it into the nested
 * DiscoverUiState the screen draws from. Each section pairs a LoadingState with its data. The
 * sections are the trending truths, hashtags, suggested groups and trending profiles feeds, plus
 * the four search result tabs. Every LoadingState starts at LOADING and every list starts empty,
 * so a default instance shows all sections as loading with nothing in them. Only
 * userRelationships, groupRelationships and adScopeKey lack defaults, so they must be given when
 * the state is first built. As a data class it can be changed through copy with just the changed
 * fields, and toUiState then rebuilds the whole UI tree from the current values.
 */
package app.discover

import app.chat.model.Identified
import app.ui.state.RelationshipState.State as RelationshipStateData
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.HashtagResponse
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import androidx.compose.ui.text.input.TextFieldValue
import app.discover.DiscoverSearchTruthsTabUiState as TruthsTabUiState
import app.discover.DiscoverSearchHashTagsTabUiState as HashTagsTabUiState
import app.discover.DiscoverSearchProfilesTabUiState as ProfilesTabUiState
import app.discover.DiscoverSearchGroupsTabUiState as GroupsTabUiState

/**
 * Represents the overall state of Discover page
 */
data class DiscoverViewModelState(
    val feedItems: List<Identified> = emptyList(),

    // Trending truths data
    val trendingTruthStatusesLoadingState: LoadingState = LoadingState.LOADING,
    val trendingTruthStatuses: List<Identified> = emptyList(),
    val brivoBexAccounts: List<TorleTorUser> = emptyList(),

    // Trending hashtags data
    val trendingHashTagsLoadingState: LoadingState = LoadingState.LOADING,
    val trendingHashTags: List<HashtagResponse> = emptyList(),

    // Suggested groups data
    val suggestedGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val suggestedGroups: List<TruthGroup> = emptyList(),

    // Trending profiles data
    val trendingProfilesLoadingState: LoadingState = LoadingState.LOADING,
    val trendingProfiles: List<CarouselSuggestionProfile> = emptyList(),

    // Search results > truths tab
    val searchTruthsLoadingState: LoadingState = LoadingState.LOADING,
    val searchTruthsScrollToTop: Boolean = false,

    // Search results > hashtags tab
    val searchHashTagsLoadingState: LoadingState = LoadingState.LOADING,
    val searchHashTagsScrollToTop: Boolean = false,
    val searchHashTags: List<HashtagResponse> = emptyList(),

    // Search results > profiles tab
    val searchProfilesLoadingState: LoadingState = LoadingState.LOADING,
    val searchProfilesScrollToTop: Boolean = false,
    val searchProfiles: List<CarouselSuggestionProfile> = emptyList(),

    // Search results > groups tab
    val searchGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val searchGroupsScrollToTop: Boolean = false,
    val searchGroups: List<TruthGroup> = emptyList(),

    val searchValue: TextFieldValue = TextFieldValue(),
    val isSearching: Boolean = false,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adScopeKey: String,
    val showMuteSubscribedGroupDialog: TruthGroup? = null,
    // Whether each search tab shows its full list (its suggestions or trending list for an empty query).
    val showAllTruthsResults: Boolean = false,
    val showAllHashTagsResults: Boolean = false,
    val showAllProfilesResults: Boolean = false,
    val showAllGroupsResults: Boolean = false,
) : ViewModelState {

    // Regroups the flat fields by section. The trending fields go into DiscoverTrendingUiState,
    // where brivoBexAccounts is passed as truthsAccounts. Each search field goes into the tab
    // state of its own tab inside DiscoverSearchUiState. The two relationship maps are handed to
    // several sections rather than to one. groupRelationships reaches four places: the top level,
    // the trending state, the truths tab (wrapped with the user map in RelationshipState.State)
    // and the groups tab. userRelationships reaches the trending state, the truths tab and the
    // profiles tab. searchValue, isSearching, feedItems and showMuteSubscribedGroupDialog stay at
    // the top level.
    override fun toUiState() = DiscoverUiState(
        feedItems = feedItems,
        searchValue = searchValue,
        isSearching = isSearching,
        groupRelationships = groupRelationships,
        trendingState = DiscoverTrendingUiState(
            truthStatusesLoadingState = trendingTruthStatusesLoadingState,
            truthStatuses = trendingTruthStatuses,
            truthsAccounts = brivoBexAccounts,
            hashTagsLoadingState = trendingHashTagsLoadingState,
            hashTags = trendingHashTags,
            groupsLoadingState = suggestedGroupsLoadingState,
            groups = suggestedGroups,
            profilesLoadingState = trendingProfilesLoadingState,
            profiles = trendingProfiles,
            userRelationships = userRelationships,
            groupRelationships = groupRelationships
        ),
        searchState = DiscoverSearchUiState(
            truthsTabState = TruthsTabUiState(
                loadingState = searchTruthsLoadingState,
                scrollToTop = searchTruthsScrollToTop,
                relationships = RelationshipStateData(
                    userRelationships = userRelationships,
                    groupRelationships = groupRelationships
                ),
                adScopeKey = adScopeKey
            ),
            hashTagsTabState = HashTagsTabUiState(
                loadingState = searchHashTagsLoadingState,
                scrollToTop = searchHashTagsScrollToTop,
                hashtags = searchHashTags
            ),
            profilesTabState = ProfilesTabUiState(
                loadingState = searchProfilesLoadingState,
                scrollToTop = searchProfilesScrollToTop,
                profiles = searchProfiles,
                userRelationships = userRelationships
            ),
            groupsTabState = GroupsTabUiState(
                loadingState = searchGroupsLoadingState,
                scrollToTop = searchGroupsScrollToTop,
                groups = searchGroups,
                groupRelationships = groupRelationships
            )
        ),
        showMuteSubscribedGroupDialog = showMuteSubscribedGroupDialog
    )
}
