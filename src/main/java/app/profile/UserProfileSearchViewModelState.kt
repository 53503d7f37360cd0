/*
 * Keeps the profile search view model's state and maps it to UserProfileSearchUiState through
 * toUiState, which passes every field across and combines the user and group relationship maps
 * into one RelationshipState.State.
 */
package app.profile

import app.chat.model.Identified
import app.ui.state.RelationshipState
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Only the relationship maps, userAccount and adScopeKey lack defaults; otherwise a new state
 * starts succeeded and not searching, with an empty search value and no feed items.
 */
data class UserProfileSearchViewModelState(
    val loadingState: LoadingState = LoadingState.SUCCEEDED,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val userAccount: String,
    val adScopeKey: String,
    val searchValue: String = "",
    val isSearching: Boolean = false,
    val feedItems: List<Identified> = emptyList()
) : ViewModelState {
    override fun toUiState() = UserProfileSearchUiState(
        loadingState = loadingState,
        userAccount = userAccount,
        relationships = RelationshipState.State(userRelationships, groupRelationships),
        searchValue = searchValue,
        isSearching = isSearching,
        adScopeKey = adScopeKey,
        feedItems = feedItems,
    )
}
