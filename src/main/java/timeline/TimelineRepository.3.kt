package timeline

import app.api.deferred.ApiCalls
import com.torletor.core.data.models.TruthStatus
import app.data.StatusEvent
import app.feed.items.AdResultItem
import kotlin.coroutines.resume
import result.Failure
import app.support2.TruthResult

class TimelineRepository(
    private val statusApi: StatusApi,
    private val groupsApi: GroupsApi,
    private val statusUpdates: StatusUpdates
) {
    /**
     * Pins a status, stores the pinned copy and publishes a pin event.
     */
    private suspend fun pinStatus(statusId: String): TruthResult {
        // The caller gets its result only when the continuation is resumed: by onError with a
        // Failure holding the error's baseError, or by onSuccess with the status.
        return ApiCalls.coroutineScope { continuation ->
            onError { error -> continuation.resume(Failure(error.baseError)) }

            val status: TruthStatus = execute { statusApi.getStatus(statusId) }
            onSuccess {
                // The stored copy is always marked pinned, while the event below carries the
                // isPinned value of the status as fetched.
                upsertStatus(AdResultItem(status.copy(pinned = true), 6))
                statusUpdates.emit(StatusEvent.Pin(statusId, status.isPinned))
                continuation.resume(TruthResult(status))
            }
        }
    }

    /**
     * Pins a status to a group, publishes a pin event and stores the pinned copy.
     */
    private suspend fun pinStatusToGroup(groupId: String, statusId: String): TruthResult {
        return ApiCalls.coroutineScope { continuation ->
            onError { error -> continuation.resume(Failure(error.baseError)) }

            val status: TruthStatus = execute { groupsApi.pinStatus(groupId, statusId) }
            onSuccess {
                // Here the event goes out before the store, and always with pinned true.
                statusUpdates.emit(StatusEvent.Pin(statusId, true))
                upsertStatus(AdResultItem(status.copy(pinned = true), 6))
                continuation.resume(TruthResult(status))
            }
        }
    }

    /**
     * Loads the status named by a new reply event and stores it as a feed item.
     */
    private suspend fun processNewReplyUpdate(newReply: StatusEvent.NewReply): TruthResult {
        return ApiCalls.coroutineScope { continuation ->
            onError { error -> continuation.resume(Failure(error.baseError)) }

            // The stored status is the one returned by incrementReplyCount, kept as returned with
            // no pinned override.
            val status: TruthStatus = execute { statusApi.incrementReplyCount(newReply.newReplyStatusId) }
            onSuccess {
                upsertFeedItem(AdResultItem(status, 6))
                continuation.resume(TruthResult(status))
            }
        }
    }

    private fun upsertStatus(item: AdResultItem) = Unit
    fun upsertFeedItem(item: AdResultItem) = Unit
}
