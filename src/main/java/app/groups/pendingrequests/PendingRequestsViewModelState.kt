/*
 * Immutable screen state whose defaults start in LOADING, with no groups, no scroll-to-top and no
 * relationships. toUiState copies all four fields one to one into PendingRequestsUiState. A field
 * added here reaches the UI only if it is also added to PendingRequestsUiState and passed along in
 * that call.
 */
package app.groups.pendingrequests

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class PendingRequestsViewModelState(
    val pendingGroupsLoadingState: LoadingState = LoadingState.LOADING,
    val pendingGroups: List<TruthGroup> = emptyList(),
    val pendingGroupsScrollToTop: Boolean = false,
    val groupRelationships: Map<String, GroupRelationship> = emptyMap(),
) : ViewModelState {

    override fun toUiState(): PendingRequestsUiState {
        return PendingRequestsUiState(
            pendingGroupsLoadingState = pendingGroupsLoadingState,
            pendingGroups = pendingGroups,
            pendingGroupsScrollToTop = pendingGroupsScrollToTop,
            groupRelationships = groupRelationships,
        )
    }
}
