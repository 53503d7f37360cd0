/*
 * Merges each emitted map of user relationships into the view model's state, so a Flow of such
 * maps can be collected straight into it.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RelationshipsCollector(
    private val model: UserProfileViewModel,
) : FlowCollector<Map<String, UserRelationship>> {
    override suspend fun emit(value: Map<String, UserRelationship>) {
        updateRelationships(value)
    }

    suspend fun updateRelationships(value: Map<String, UserRelationship>) {
        // New values replace old ones with the same key, and other keys stay, so {a: r1} merged
        // with {b: r2} gives {a: r1, b: r2}.
        model._state.update { it.copy(userRelationships = it.userRelationships + value) }
    }
}
