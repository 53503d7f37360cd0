/*
 * Collects group relationship maps from a flow and merges each into the model's UI state, so
 * entries accumulate across emissions.
 */
package com.torletor.app.features.groups.profile

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupRelationshipCollector(private val model: GroupProfileViewModel):
    FlowCollector<Map<String, GroupRelationship>> {

    override suspend fun emit(value: Map<String, GroupRelationship>) {
        updateRelationships(value)
    }

    suspend fun updateRelationships(map: Map<String, GroupRelationship>) {
        // Map plus keeps earlier keys, lets the new value win on a duplicate id, and leaves the
        // state as it was for an empty map.
        model.uiState.update { oldState ->
            oldState.copy(
                groupRelationships = oldState.groupRelationships + map
            )
        }
    }
}
