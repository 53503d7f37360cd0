/*
 * Holds the edit-history screen's state and turns it into an EditHistoryUiState, copying each
 * field across unchanged; the loading state and feed items are private, so outside code sees them
 * only through toUiState.
 */
package app.edithistory

import app.chat.model.Identified
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Defaults to LOADING with an empty feed; adScopeKey and both relationship maps have no defaults
 * and must be passed in.
 */
data class EditHistoryViewModelState(
    val adScopeKey: String,
    private val loadingState: LoadingState = LoadingState.LOADING,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    private val feedItems: List<Identified> = emptyList()
) : ViewModelState {

    override fun toUiState() = EditHistoryUiState(
        loadingState = loadingState,
        userRelationships = userRelationships,
        groupRelationships = groupRelationships,
        feedItems = feedItems,
        adScopeKey = adScopeKey
    )
}
