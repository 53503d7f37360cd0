/*
 * Copies each emitted map of group relationships into the view-model state, replacing the previous
 * map whole rather than merging keys.
 */
package app.timeline.feeds

import com.torletor.core.data.models.groups.GroupRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupRelationshipCollector(
    private val feedViewModel: FeedViewModel,
) : FlowCollector<Map<String, GroupRelationship>> {
    override suspend fun emit(value: Map<String, GroupRelationship>) {
        feedViewModel.stateFlow.update { it.copy(groupRelationships = value) }
    }
}
