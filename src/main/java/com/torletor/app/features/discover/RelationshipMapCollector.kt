/*
 * Merges each emitted map of user relationships into the model's search state.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class RelationshipMapCollector(
    private val model: DiscoverViewModel
) :
    FlowCollector<Map<String, UserRelationship>> {
    override suspend fun emit(value: Map<String, UserRelationship>) {
        model.searchState.update {
            // Map plus keeps old entries and lets new values win on duplicate keys, so {a:X} +
            // {a:Y, b:Z} gives {a:Y, b:Z}.
            it.copy(
                userRelationships = it.userRelationships + value
            )
        }
    }
}
