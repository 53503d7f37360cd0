/*
 * Holds feed items, a loading state and user and group relationship maps keyed by string, and
 * copies each unchanged into a BrivoBexUiState.
 */
package app.brivobex

import app.chat.model.Identified
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

data class BrivoBexViewModelState(
  val feedItems: List<Identified> = emptyList(),
  val loadingState: LoadingState = LoadingState.LOADING,
  val userRelationships: Map<String, UserRelationship>,
  val groupRelationships: Map<String, GroupRelationship>,
) : ViewModelState {
  override fun toUiState() =
    BrivoBexUiState(
      feedItems = feedItems,
      loadingState = loadingState,
      userRelationships = userRelationships,
      groupRelationships = groupRelationships,
    )
}
