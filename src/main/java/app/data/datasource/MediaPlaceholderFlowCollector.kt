/*
 * Converts each emitted media entity with toMediaPlaceholder and forwards it; a null entity is
 * forwarded as null rather than dropped, so absence reaches the collector too.
 */
package app.data.datasource

import app.chat.model.MediaPlaceholder
import app.data.entity.MediaPlaceholderEntity
import app.mapping.toMediaPlaceholder
import kotlinx.coroutines.flow.FlowCollector

class MediaPlaceholderFlowCollector(private val downstream: FlowCollector<MediaPlaceholder?>) : FlowCollector<MediaPlaceholderEntity?> {
    override suspend fun emit(value: MediaPlaceholderEntity?) {
        val uiMedia = value?.let { it.toMediaPlaceholder() }
        downstream.emit(uiMedia)
    }
}
