/*
 * Maps a flow of one nullable status entity to a flow of nullable StatusPlaceholder values.
 */
package app.data.datasource

import app.chat.model.StatusPlaceholder
import app.data.entity.StatusPlaceholderWithRelations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusPlaceholderFlow(private val upstream: Flow<StatusPlaceholderWithRelations?>) : Flow<StatusPlaceholder?> {
    override suspend fun collect(collector: FlowCollector<StatusPlaceholder?>) {
        // Conversion happens inside StatusPlaceholderFlowCollector, created fresh for every
        // collect.
        upstream.collect(StatusPlaceholderFlowCollector(collector))
    }
}
