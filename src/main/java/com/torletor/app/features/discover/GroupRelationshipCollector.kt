/*
 * Collects maps of group relationships and merges each map into the search UI state.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupRelationshipCollector(private val model: DiscoverViewModel) : FlowCollector<Map<String, GroupRelationship>> {
    // Merge group relationship results into existing search UI state
    override suspend fun emit(relationships: Map<String, GroupRelationship>) {
        // Map plus keeps earlier entries and lets an incoming value replace an existing one with
        // the same key. MutableStateFlow.update reruns the lambda if the state changes during the
        // merge.
        model.getSearchState().update { current ->
            current.copy(groupRelationships = current.groupRelationships + relationships)
        }
    }
}
