/*
 * Merges each emitted map of user relationships into the detail view model's state, so collecting
 * the flow keeps it current.
 */
package app.timeline.details

import com.torletor.core.data.models.UserRelationship
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class UserRelationshipsCollector(private val viewModel: TruthDetailViewModel) :
    FlowCollector<Map<String, UserRelationship>> {
    suspend fun updateUserRelationships(userRelationships: Map<String, UserRelationship>) {
        // Incoming entries overwrite ones with the same key; other existing entries are kept.
        viewModel.stateFlow.update { state ->
            state.copy(userRelationships = state.userRelationships + userRelationships)
        }
    }

    override suspend fun emit(value: Map<String, UserRelationship>) {
        updateUserRelationships(value)
    }
}
