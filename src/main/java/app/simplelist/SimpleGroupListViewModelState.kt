/*
 * Holds the list's groups, relationships and loading phase, starting empty with LOADING; toUiState
 * passes the three fields unchanged into a SimpleGroupListUiState for the screen.
 */
package app.simplelist

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import app.common.base.ViewModelState

data class SimpleGroupListViewModelState(
    val groups: List<TruthGroup> = emptyList(),
    val groupRelationships: Map<String, GroupRelationship> = emptyMap(),
    val loadingState: LoadingState = LoadingState.LOADING,
) : ViewModelState {
    override fun toUiState() = SimpleGroupListUiState(
        groups = groups,
        groupRelationships = groupRelationships,
        loadingState = loadingState,
    )
}
