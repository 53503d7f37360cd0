/*
 * Merges each group relationship map emitted by a flow into the view model's UI state.
 */
package com.torletor.app.features.timeline.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Collector that updates the UI state with group relationship data from the flow.
 */
class GroupRelationshipsUpdater(
    private val model: TruthDetailViewModel,
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) = updateGroupRelationships(value)

    private fun updateGroupRelationships(map: Map<String, GroupRelationship>) {
        // Keys missing from the new map are kept, and new values replace old ones: {a:x} plus
        // {a:y, b:z} gives {a:y, b:z}.
        model.uiState.update { state ->
            state.copy(groupRelationships = state.groupRelationships + map)
        }
    }
}
