/*
 * Reacts to websocket status events by updating or deleting local placeholders through the
 * placeholder repository's data source. A created or updated status also gets its media URIs
 * filled in and an info-bar message whose proceed action opens the status details screen, and a
 * media error marks its placeholder failed. Delete and media-update events carrying this
 * repository's own session id are skipped. Every data-source call is wrapped in runCatching, so a
 * failed write does not stop the handling of later events.
 */
package app.data.repository

import app.navigation.NavHandler
import app.navigation.routes.TruthDetailsDestination
import app.data.datasource.PlaceholderUpdate
import app.resources.StringResources
import com.torletor.app.data.room.entities.MediaPlaceholderEntityState
import com.torletor.core.data.websocket.DeletedEvent
import com.torletor.core.data.websocket.MediaErrorEvent
import com.torletor.core.data.websocket.MediaUpdatedEvent
import com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent
import com.torletor.core.data.websocket.StatusEvent
import kotlinx.coroutines.flow.FlowCollector

class WebsocketEventCollector(
    private val placeholderRepository: PlaceholderRepository
) : FlowCollector<StatusEvent> {

    override suspend fun emit(value: StatusEvent) {
        handleWebsocketEvent(value)
    }

    suspend fun handleWebsocketEvent(event: StatusEvent) {
        when(event) {
            is StatusCreatedOrUpdatedEvent -> {
                // Takes the part of the key before the first slash, so "abc/photo.jpg" gives
                // "abc", and a key with no slash gives the whole key. The result is passed as the
                // file argument and later used as the local id for navigation.
                val file = event.payload.key.split("/").firstOrNull()
                // a failed update is ignored, the message is shown either way
                runCatching {
                    placeholderRepository.placeholderDataSource.updateMediaPlaceholderUrisOf(
                        event.payload.id,
                        null,
                        event.payload.key,
                        file,
                        true,
                        null,
                        null
                    )
                }
                // The title depends on whether the event reports an update or a new post.
                placeholderRepository.infoBarManager.showMessage(
                    if (event.updated) StringResources.status_updated
                    else StringResources.status_posted , StringResources.message_checking_for_truth_social_approval, onProceedListener = { navHandler ->
                        navigate(navHandler, file)
                    }
                )
            }
            is MediaErrorEvent -> {
                runCatching {
                    // Builds an update for the placeholder keyed by the payload key that sets its
                    // state to Failed.
                    placeholderRepository.placeholderDataSource.updateMediaPlaceholder(PlaceholderUpdate.Builder(event.payload.key).state(
                        MediaPlaceholderEntityState.Failed).build())
                }
            }
            is DeletedEvent -> {
                if (event.payload.sessionId == placeholderRepository.sessionId) return
                runCatching {
                    placeholderRepository.placeholderDataSource.deleteStatusPlaceholder(event.payload.id)
                }
            }
            is MediaUpdatedEvent -> {
                if (event.payload.sessionId == placeholderRepository.sessionId) return
                runCatching {
                    placeholderRepository.placeholderDataSource.updateStatusPlaceholderUris(
                        event.userId,
                        event.payload,
                        updateParent = true
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Does nothing when localId is null; otherwise it opens the details route for that id,
         * passing null as the second argument.
         */
        fun navigate(navHandler: NavHandler, localId: String?) {
            openNavigation(localId, navHandler)
        }

        private fun openNavigation(localId: String?, navHandler: NavHandler) {
            localId?.let {
                navHandler.navigate(
                    TruthDetailsDestination.TruthDetailsRoute(localId), null
                )
            }
        }
    }

}
