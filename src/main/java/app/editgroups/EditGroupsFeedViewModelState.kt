/*
 * Holds the view model's state for the edit-groups feed and copies it field by field into the UI
 * state, starting from LOADING with no groups.
 */
package app.editgroups

import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class EditGroupsFeedViewModelState(
    val loadingState: LoadingState = LoadingState.LOADING,
    val groups: List<TruthGroup> = listOf(),
    val groupRelationships: Map<String, GroupRelationship>,
) : ViewModelState {
    override fun toUiState(): EditGroupsFeedState {
        return EditGroupsFeedState.State(
            loadingState = loadingState,
            groups = groups,
            groupRelationships = groupRelationships
        )
    }
}
