/*
 * Describes the UI state of the edit-groups feed as one State variant: loading status, the group
 * list and a string-keyed map of group relationships.
 */
package app.editgroups

import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

interface EditGroupsFeedState : UiState {
    data class State(
        val loadingState: LoadingState,
        val groups: List<TruthGroup>,
        val groupRelationships: Map<String, GroupRelationship>
    ) : EditGroupsFeedState
}
