/*
 * Converts each emitted status entity with statusWithRelationsToStatus and forwards it; a null
 * entity is forwarded as null, so the collector also sees when the status is absent.
 */
package app.data.datasource

import app.chat.model.StatusPlaceholder
import app.data.entity.StatusPlaceholderWithRelations
import app.mapping.statusWithRelationsToStatus
import kotlinx.coroutines.flow.FlowCollector

class StatusPlaceholderFlowCollector(private val downstream: FlowCollector<StatusPlaceholder?>) : FlowCollector<StatusPlaceholderWithRelations?> {
    override suspend fun emit(value: StatusPlaceholderWithRelations?) {
        val uiStatus = value?.let { it.statusWithRelationsToStatus() }
        downstream.emit(uiStatus)
    }
}
