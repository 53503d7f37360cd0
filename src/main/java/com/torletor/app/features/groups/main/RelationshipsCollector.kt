/*
 * Merges each emitted relationship map into the map held by the current state. Keys that already
 * exist are overwritten and new keys are added.
 */
package com.torletor.app.features.groups.main

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector

class RelationshipsCollector(private val model: GroupsViewModel) : FlowCollector<Map<String, GroupRelationship>> {

    override suspend fun emit(value: Map<String, GroupRelationship>) {
        mergeRelationships(value)
    }

    private fun mergeRelationships(relationships: Map<String, GroupRelationship>) {

        val state = model.state

        val current = state.value

        // Writes straight into the current state's map rather than going through update.
        current.relationships.putAll(relationships)
    }
}
