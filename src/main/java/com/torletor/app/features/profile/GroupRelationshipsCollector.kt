/*
 * Merges each emitted map of group relationships into the view model's state, so a Flow of such
 * maps can be collected straight into it.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupRelationshipsCollector(
    private val model: UserProfileViewModel,
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        updateGroupRelationships(value)
    }

    suspend fun updateGroupRelationships(value: Map<String, GroupRelationship>) {
        // Map plus keeps old keys and lets new values win, so {a: r1} merged with {a: r2, b: r3}
        // gives {a: r2, b: r3}, and entries are never removed.
        model._state.update { it.copy(groupRelationships = it.groupRelationships + value) }
    }
}
