/*
 * Merges each emitted relationship map into the view model state; on a duplicate key the newly
 * emitted value replaces the stored one, and all other entries are kept.
 */
package app.groups.main

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class RelationshipUpdater(
    private val viewModel: GroupsViewModel
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) = updateRelationships(value)

    suspend fun updateRelationships(map: Map<String, GroupRelationship>) {
        viewModel._state.update { m ->
            m.copy(groupRelationships = m.groupRelationships + map)
        }
    }
}
