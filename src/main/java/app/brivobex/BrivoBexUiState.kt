package app.brivobex

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * UI state of the trending truths screen.
 */
data class BrivoBexUiState(
    val feedItems: List<Identified>,
    val loadingState: LoadingState,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
) : UiState
