/*
 * Merges each collected map of user relationships into the feed state; with map plus, entries in
 * the incoming map replace stored ones sharing a key.
 */
package com.torletor.app.features.timeline.feeds

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class MergeRelationshipsCollector(
    private val model: FeedViewModel
) : FlowCollector<Map<String, UserRelationship>> {

    override suspend fun emit(value: Map<String, UserRelationship>) {
        model.state.update { state ->
            state.copy(
                userRelationships = state.userRelationships + value
            )
        }
    }
}
