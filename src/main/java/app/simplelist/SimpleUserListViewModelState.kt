/*
 * Holds the user list state, which starts with no users and LOADING, and converts to the
 * SimpleUserListUiState the screen renders.
 */
package app.simplelist

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

data class SimpleUserListViewModelState<T>(
    val users: List<TorleTorUser> = emptyList(),
    val userRelationships: Map<String, UserRelationship> = emptyMap(),
    val extraData: T? = null,
    val loadingState: LoadingState = LoadingState.LOADING,
) : ViewModelState {
    /**
     * Drops any later user whose acct repeats an earlier one, so the acct-keyed list gets unique
     * keys; for example, [a, b, a] becomes [a, b].
     */
    override fun toUiState() = SimpleUserListUiState(
        extraData = extraData as T,
        users = users.distinctBy { it.acct },
        userRelationships = userRelationships,
        loadingState = loadingState,
    )
}
