/*
 * Immutable snapshot the voted-by screen renders, with separate loading states for the reaction
 * summary and the account list, accounts plus relationships keyed by string, an optional status
 * author and an optional profile count.
 */
package app.votedby

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import app.common.base.UiState

data class VotedByScreenUiState(
    val statusReactionsLoadingState: LoadingState,
    val accountsReactedToStatusLoadingState: LoadingState,
    val statusReactions: StatusReaction?,
    val accounts: List<TorleTorUser>,
    val userRelationships: Map<String, UserRelationship>,
    val statusAuthor: TorleTorUser?,
    val profilesCount: Int?,
) : UiState
