/*
 * Merges each emitted map of group relationships into the view model's state; entries from the
 * incoming map replace existing entries with the same key, and the other entries are kept.
 */
package app.groups.suggested

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupRelationshipsCollector(
    private val viewModel: SuggestedGroupsViewModel
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        viewModel.stateFlow.update { suggestedGroupsViewModelState ->
            suggestedGroupsViewModelState.copy(
                groupRelationships = suggestedGroupsViewModelState.groupRelationships + value
            )
        }
    }
}
