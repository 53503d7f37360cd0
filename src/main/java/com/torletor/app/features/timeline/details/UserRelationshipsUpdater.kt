package com.torletor.app.features.timeline.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.torletor.core.data.models.UserRelationship

/**
 * Collector that updates the UI state with user relationship data from the flow.
 */
class UserRelationshipsUpdater(
    private val model: TruthDetailViewModel,
) : FlowCollector<Map<String, UserRelationship>> {
    override suspend fun emit(value: Map<String, UserRelationship>) = updateRelationships(value)

    private fun updateRelationships(map: Map<String, UserRelationship>) {
        // Map plus keeps existing entries and lets incoming values replace ones with the same key.
        // The update lambda may rerun under contention.
        model.uiState.update { state ->
            state.copy(userRelationships = state.userRelationships + map)
        }
    }
}
