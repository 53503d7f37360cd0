/*
 * Snapshot the user list screen renders: ordered users, relationships keyed by user id,
 * caller-defined extra data and the loading phase.
 */
package app.simplelist

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

data class SimpleUserListUiState<T>(
    val extraData: T,
    val users: List<TorleTorUser>,
    val userRelationships: Map<String, UserRelationship>,
    val loadingState: LoadingState,
) : UiState
