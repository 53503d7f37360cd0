package app.edithistory

import app.chat.model.Identified
import app.feed.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Relationship map values are nullable, so an entry can be present without a known relationship.
 */
data class EditHistoryUiState(
    override val loadingState: LoadingState,
    override val userRelationships: Map<String, UserRelationship?>,
    override val groupRelationships: Map<String, GroupRelationship?>,
    override val adScopeKey: String,
    override val feedItems: List<Identified>,
) : UiState
