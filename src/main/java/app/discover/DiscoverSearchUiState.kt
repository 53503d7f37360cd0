/*
 * Bundles the four search tabs' states, truths, hashtags, profiles and groups, into one screen
 * state.
 */
package app.discover

import app.common.base.UiState

data class DiscoverSearchUiState(
    val truthsTabState: DiscoverSearchTruthsTabUiState,
    val hashTagsTabState: DiscoverSearchHashTagsTabUiState,
    val profilesTabState: DiscoverSearchProfilesTabUiState,
    val groupsTabState: DiscoverSearchGroupsTabUiState,
) : UiState
