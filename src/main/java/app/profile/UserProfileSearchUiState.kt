/*
 * Flat snapshot of the profile search view that UserProfileSearchViewModelState.toUiState builds,
 * with user and group relationships already merged into one RelationshipState.
 */
package app.profile

import app.chat.model.Identified
import app.ui.state.RelationshipState
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState

data class UserProfileSearchUiState(
    val loadingState: LoadingState,
    val userAccount: String,
    val relationships: RelationshipState,
    val searchValue: String,
    val isSearching: Boolean,
    val adScopeKey: String,
    val feedItems: List<Identified>,
) : UiState
