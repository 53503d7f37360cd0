/*
 * Converts each published status list element by element with statusWithRelationsToStatus and
 * forwards the whole converted list downstream, keeping order and length.
 */
package app.data.datasource

import app.chat.model.StatusPlaceholder
import app.data.entity.StatusPlaceholderWithRelations
import app.mapping.statusWithRelationsToStatus
import kotlinx.coroutines.flow.FlowCollector

class PublishedStatusFlowCollector(private val downstream: FlowCollector<List<StatusPlaceholder>>) : FlowCollector<List<StatusPlaceholderWithRelations>> {
    override suspend fun emit(value: List<StatusPlaceholderWithRelations>) {
        // An empty upstream list is emitted downstream as an empty list, not skipped.
        val collection = value.map { statusPlaceholderWithRelations ->
            statusPlaceholderWithRelations.statusWithRelationsToStatus()
        }
        downstream.emit(collection)
    }
}
