/*
 * Copies each emitted map of user relationships into the view-model state, so the newest map
 * replaces the old one wholesale.
 */
package app.timeline.feeds

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserRelationshipCollector(
    private val feedViewModel: FeedViewModel,
) : FlowCollector<Map<String, UserRelationship>> {
    override suspend fun emit(value: Map<String, UserRelationship>) {
        feedViewModel.stateFlow.update { it.copy(userRelationships = value) }
    }
}
