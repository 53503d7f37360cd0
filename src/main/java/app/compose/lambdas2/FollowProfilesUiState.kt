/*
 * Immutable snapshot the screen renders: the profiles, relationships keyed by string, sets of
 * auto-follow accounts keyed by string, and the loading state.
 */
package app.compose.lambdas2

import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import app.common.base.UiState

data class FollowProfilesUiState(
    val profiles: Set<TorleTorUser>,
    val userRelationships: Map<String, UserRelationship>,
    val autoFollowAccounts: Map<String, Set<TorleTorUser>>,
    val loadingState: UiLoadingState,
) : UiState
