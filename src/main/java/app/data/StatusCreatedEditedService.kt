/*
 * Turns status ids into a shared stream of loaded statuses, taking the ids from websocket
 * created-or-updated events and from local notifications. The ids are merged, passed through
 * deduplicate and buffered. Each one is then resolved through getStatusAndCacheRelationships, and
 * failed lookups are dropped. shareIn runs this pipeline only while statusFlow has collectors.
 */
package app.data

import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent
import com.torletor.app.data.websocket.TruthWebSocket
import app.usecase.status.GetStatusAndCacheRelationships
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import app.support2.getOrNull

class StatusCreatedEditedService(
    @ApplicationScope private val externalScope: CoroutineScope,
    getStatusAndCacheRelationships: GetStatusAndCacheRelationships,
    truthUserStreamWebSocketDataSource: TruthWebSocket,
) {

    private val statusIdFlow =
        truthUserStreamWebSocketDataSource.eventFlow
            .filterIsInstance<StatusCreatedOrUpdatedEvent>()
            .mapNotNull { it.payload.statusId }
    private val statusEvents = MutableSharedFlow<String>()


    val statusFlow = merge(statusIdFlow, statusEvents)
        .deduplicate(1000)
        .buffer(64)
        .transform { statusId ->
            val status = getStatusAndCacheRelationships(statusId).getOrNull()
            // Lookups that fail or return null emit nothing, so the stream keeps going.
            if (status != null) {
                emit(status)
            }
        }
        .shareIn(externalScope, SharingStarted.WhileSubscribed(), replay = 0)

    // Status ids created or edited locally are merged with the websocket events.
    fun notifyStatusCreatedOrEdited(statusId: String) {
        // The shared flow has no replay or buffer, so emit waits for active collectors, and an id
        // sent while statusFlow has none is lost.
        externalScope.launch { statusEvents.emit(statusId) }
    }
}
