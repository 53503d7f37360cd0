/*
 * Merges each relationships map from a flow into the members view model's state. When a key is in
 * both maps, the incoming entry wins, because the right side of map plus overwrites.
 */
package com.torletor.app.features.groups.members

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RelationshipsCollector(
    private val model: GroupMembersViewModel,
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        collectRelationships(value)
    }

    private suspend fun collectRelationships(relationships: Map<String, GroupRelationship>) {
        model.uiState.update { state ->
            state.copy(
                relationships = state.relationships + relationships
            )
        }
    }
}
