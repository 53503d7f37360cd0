/*
 * Turns a flow of nullable media entities into a flow of nullable MediaPlaceholder values.
 */
package app.data.datasource

import app.chat.model.MediaPlaceholder
import app.data.entity.MediaPlaceholderEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlaceholderFlow(private val upstream: Flow<MediaPlaceholderEntity?>) : Flow<MediaPlaceholder?> {
    override suspend fun collect(collector: FlowCollector<MediaPlaceholder?>) {
        // Every collection gets its own MediaPlaceholderFlowCollector around the given collector.
        upstream.collect(MediaPlaceholderFlowCollector(collector))
    }
}
