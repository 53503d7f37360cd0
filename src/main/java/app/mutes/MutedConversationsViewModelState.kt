package app.mutes

import app.chat.model.Identified
import app.common.base.ViewModelState
import app.ui.state.RelationshipState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * What MutedConversationsViewModel holds: the muted conversations' truths, how their loading
 * stands, the relationships their overlays are drawn from and the view model's ad scope.
 */
data class MutedConversationsViewModelState(
    val feedItems: List<Identified> = emptyList(),
    val loadingState: LoadingState = LoadingState.LOADING,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adScopeKey: String,
) : ViewModelState {

    override fun toUiState(): MutedConversationsUiState = MutedConversationsUiState(
        loadingState = loadingState,
        relationships = RelationshipState.State(userRelationships, groupRelationships),
        adScopeKey = adScopeKey,
        feedItems = feedItems,
    )
}
