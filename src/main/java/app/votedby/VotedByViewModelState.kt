/*
 * Holds the voted-by screen's working state, which starts with both loads LOADING and no data;
 * only userRelationships lacks a default and must be supplied. toUiState maps it field for field
 * to VotedByScreenUiState, except that the full status is reduced to its author.
 */
package app.votedby

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import app.common.base.ViewModelState

data class VotedByViewModelState(
    val userRelationships: Map<String, UserRelationship>,
    val statusReactionsLoadingState: LoadingState = LoadingState.LOADING,
    val accountsReactedToStatusLoadingState: LoadingState = LoadingState.LOADING,
    val statusReactions: StatusReaction? = null,
    val accounts: List<TorleTorUser> = emptyList(),
    val status: TruthStatus? = null,
    val profilesCount: Int? = null,
) : ViewModelState {

    /**
     * statusAuthor is null whenever status is still null.
     */
    override fun toUiState(): VotedByScreenUiState =
        VotedByScreenUiState(
            statusReactionsLoadingState = statusReactionsLoadingState,
            accountsReactedToStatusLoadingState = accountsReactedToStatusLoadingState,
            statusReactions = statusReactions,
            accounts = accounts,
            userRelationships = userRelationships,
            statusAuthor = status?.account,
            profilesCount = profilesCount,
        )
}
