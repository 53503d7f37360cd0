/*
 * Holds the full state of a group profile search screen and turns it into a UI state through
 * toUiState. Only the user and group relationship maps are reshaped, merged into one
 * RelationshipState.State. The other copied fields pass through unchanged.
 */
package app.groups.profile

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import app.ui.state.RelationshipState
import app.chat.model.Identified
import app.common.base.ViewModelState

data class GroupProfileSearchViewModelState(
    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val groupId: String,
    val groupName: String,
    val adScopeKey: String,
    val searchValue: String = "",
    val isSearching: Boolean = false,
    val scrollToTop: Boolean = false,
    val searchResults: List<Identified> = emptyList(),
    val nextPageUrl: String? = null,
    val currentAccountId: String? = null,
    val searchedQuery: String? = null,
    val hasPerformedSearch: Boolean = false,
    val failedQuery: String? = null,
    val isPaginating: Boolean = false,
    val showSearchResults: Boolean = false
) : ViewModelState {

  /**
   * nextPageUrl, currentAccountId, searchedQuery, failedQuery and showSearchResults are not copied
   * into the UI state. Changing only those fields leaves the result of toUiState the same.
   */
  override fun toUiState(): GroupProfileSearchUiState {
    return GroupProfileSearchUiState(
        loadingState = loadingState,
        groupId = groupId,
        groupName = groupName,
        relationships =
            RelationshipState.State(userRelationships, groupRelationships),
        searchValue = searchValue,
        isSearching = isSearching,
        adScopeKey = adScopeKey,
        scrollToTop = scrollToTop,
        searchResults = searchResults,
        hasPerformedSearch = hasPerformedSearch,
        isPaginating = isPaginating)
  }
}
