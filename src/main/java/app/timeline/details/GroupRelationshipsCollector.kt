/*
 * Merges each emitted map of group relationships into the detail view model's state, so collecting
 * a flow keeps that state current.
 */
package app.timeline.details

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupRelationshipsCollector(private val viewModel: TruthDetailViewModel) :
    FlowCollector<Map<String, GroupRelationship>> {
    suspend fun updateGroupRelationships(groupRelationships: Map<String, GroupRelationship>) {
        // Map plus keeps existing keys and lets incoming entries replace ones with the same key.
        viewModel.stateFlow.update { state ->
            state.copy(groupRelationships = state.groupRelationships + groupRelationships)
        }
    }

    override suspend fun emit(value: Map<String, GroupRelationship>) {
        updateGroupRelationships(value)
    }
}
