/*
 * Merges each map of group relationships that the flow emits into the view model's UI state,
 * keeping the relationships already held there.
 */
package com.torletor.app.features.groups.suggested

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupRelationshipCollector(private val model: SuggestedGroupsViewModel) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        updateRelationships(value)
    }

    /**
     * Map plus keeps existing keys, and an incoming entry replaces any entry with the same key.
     */
    suspend fun updateRelationships(relationships: Map<String, GroupRelationship>) =
        model.uiState.update { state ->
            state.copy(relationships = state.relationships + relationships)
        }
}
