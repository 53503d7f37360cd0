/*
 * View-model side state that starts empty in the LOADING state and is turned into the screen's
 * UiState by toUiState.
 */
package app.compose.lambdas2

import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import app.common.base.ViewModelState

data class FollowProfilesViewModelState(
    val loadingState: UiLoadingState = UiLoadingState.LOADING,
    val profiles: Set<TorleTorUser> = emptySet(),
    val userRelationships: Map<String, UserRelationship> = emptyMap(),
    val autoFollowAccounts: Map<String, Set<TorleTorUser>> = mutableMapOf(),
) : ViewModelState {
    /**
     * Passes every field across unchanged, so both objects hold the same collection instances
     * rather than copies.
     */
    override fun toUiState(): FollowProfilesUiState = FollowProfilesUiState(
        profiles = profiles,
        userRelationships = userRelationships,
        autoFollowAccounts = autoFollowAccounts,
        loadingState = loadingState,
    )
}
