package com.torletor.app.features.timeline.feeds

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector

class PutGroupRelationshipsCollector(
    private val model: FeedViewModel
) : FlowCollector<Map<String, GroupRelationship>> {

    /**
     * putAll overwrites entries with matching keys; an empty map leaves the state's map unchanged.
     */
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        val currentState = model.state.value

        // Adds the relationships to the current state's map in place, without emitting a new state
        currentState.groupRelationships.putAll(value)
    }
}
