/*
 * Models the UI state of the status detail screen. The interface exposes only loading state, sort
 * icon visibility and the focused status. The State data class adds the thread lists around that
 * status, per-account and per-group relationship maps, descendant loading and the current sort.
 */
package app.timeline.details

import androidx.compose.runtime.Composable
import app.chat.model.Identified
import app.common.base.UiState
import app.feed.items.TruthStatusState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.ui.timeline.state.StatusSort


interface DetailState : UiState {
  val loadingState: LoadingState
  val showSortIcon: Boolean
  /**
   * Nullable, so every reader must handle having no focused status.
   */
  val statusDetail: TruthStatusState?

  data class State(
    override val loadingState: LoadingState,
    override val showSortIcon: Boolean,
    override val statusDetail: TruthStatusState?,
    val statusId: String,
    val ancestorList: List<Identified>,
    val descendantList: List<Identified>,
    val descendantsLoadingState: LoadingState,
    val userRelationships: Map<String, UserRelationship>,
    val groupRelationships: Map<String, GroupRelationship>,
    val adScopeKey: String,
    val slugOrGroupId: String,
    val currentSort: StatusSort
  ) : DetailState
}
