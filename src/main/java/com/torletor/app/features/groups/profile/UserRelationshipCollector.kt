/*
 * Collects user relationship maps from a flow and merges each into the model's UI state, so
 * entries accumulate across emissions.
 */
package com.torletor.app.features.groups.profile

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserRelationshipCollector(private val model: GroupProfileViewModel):
    FlowCollector<Map<String, UserRelationship>> {

    override suspend fun emit(value: Map<String, UserRelationship>) {
        updateUserRelationships(value)
    }

    suspend fun updateUserRelationships(map: Map<String, UserRelationship>) {
        // Map plus keeps earlier keys, lets the new value win on a duplicate id, and leaves the
        // state as it was for an empty map.
        model.uiState.update { oldState ->
            oldState.copy(
                userRelationships = oldState.userRelationships + map
            )
        }
    }
}
