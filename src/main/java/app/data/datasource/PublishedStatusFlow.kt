/*
 * Maps a flow of published status entity lists to a flow of StatusPlaceholder lists.
 */
package app.data.datasource

import app.chat.model.StatusPlaceholder
import app.data.entity.StatusPlaceholderWithRelations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublishedStatusFlow(private val upstream: Flow<List<StatusPlaceholderWithRelations>>) : Flow<List<StatusPlaceholder>> {
    override suspend fun collect(collector: FlowCollector<List<StatusPlaceholder>>) {
        // Conversion happens inside PublishedStatusFlowCollector, created fresh for every collect.
        upstream.collect(PublishedStatusFlowCollector(collector))
    }
}
