/*
 * Holds what the edit-history screen shows: its loading state, user and group relationship maps
 * keyed by strings with nullable values, an ad scope key, and feed items.
 */
package app.edithistory

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

data class EditHistoryUiState(
    val loadingState: LoadingState,
    val userRelationships: Map<String, UserRelationship?>,
    val groupRelationships: Map<String, GroupRelationship?>,
    val adScopeKey: String,
    val feedItems: List<Identified>,
) : UiState
