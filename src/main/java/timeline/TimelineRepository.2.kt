package timeline

import app.data.StatusEvent
import app.feed.items.AdResultItem
import app.support2.TruthResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TimelineRepository {

    /**
     * Logs the failure with the event subtype, then rethrows so the collecting flow still fails
     * instead of skipping the event.
     */
    private fun processStatusUpdate(statusEvent: StatusEvent) {
        try {
            applyUpdate(statusEvent)
        } catch (e: Exception) {
            Firebase.crashlytics.apply {
                log("CRASH in processStatusUpdate for ${statusEvent::class.java.simpleName}: ${e.message}")
                setCustomKey("collector_crash_type", e::class.java.simpleName)
                setCustomKey("collector_crash_update_type", statusEvent::class.java.simpleName)
                recordException(e)
            }
            throw e
        }
    }

    /**
     * Same pattern as processStatusUpdate, keyed by status id instead of event type.
     */
    private fun processStatusCreated(status: TruthStatus) {
        try {
            updateFromStatus(status)
        } catch (e: Exception) {
            Firebase.crashlytics.apply {
                log("CRASH in processStatusCreatedEdited for ${status.id}: ${e.message}")
                setCustomKey("collector_crash_type", e::class.java.simpleName)
                setCustomKey("collector_crash_status_id", status.id)
                recordException(e)
            }
            throw e
        }
    }

    /**
     * Lets a flow be collected straight into the private handler. An exception from emit ends that
     * collection.
     */
    class ProcessStatusUpdateCollector(private val repository: TimelineRepository) :
        FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) {
            repository.processStatusUpdate(value)
        }
    }

    class ProcessStatusCreatedCollector(private val repository: TimelineRepository) :
        FlowCollector<TruthStatus> {
        override suspend fun emit(value: TruthStatus) {
            repository.processStatusCreated(value)
        }
    }

    /**
     * Runs on Dispatchers.IO because the request blocks on network I/O.
     */
    suspend fun unPinStatusToGroup(
        groupId: String,
        statusId: String,
    ): TruthResult<TruthStatus> = withContext(Dispatchers.IO) {
        apiRequest<TruthStatus> { continuation ->
            // Failures resume the caller with the request's base error
            onError { error ->
                continuation.resume(TruthResult(baseError = error.baseError))
            }
            val status = execute { groupsApi.unPinGroupStatus(groupId, statusId) }
            onSuccess {
                // Pin(statusId, false) tells listeners this status is now unpinned, before the
                // local copy is replaced.
                getStatusUpdates().tryEmit(StatusEvent.Pin(statusId, false))
                // Stores the returned status with pinned forced to false, so the cached copy
                // matches the unpin even if the response still says otherwise.
                upsertStatus(AdResultItem(status.copy(pinned = false)))
                continuation.resume(TruthResult(status))
            }
        }
    }

    suspend fun unsuppressAccountRecommendation(
        accountId: String,
    ): TruthResult<Unit> = withContext(Dispatchers.IO) {
        apiRequest<Unit> { continuation ->
            onError { error ->
                continuation.resume(TruthResult(baseError = error.baseError))
            }
            val result = execute { api.unsuppressAccountRecommendation(accountId) }
            onSuccess {
                continuation.resume(TruthResult(result))
            }
        }
    }

    suspend fun unsuppressGroupRecommendation(
        groupId: String,
    ): TruthResult<Unit> = withContext(Dispatchers.IO) {
        apiRequest<Unit> { continuation ->
            onError { error ->
                continuation.resume(TruthResult(baseError = error.baseError))
            }
            val result = execute { api.unsuppressGroupRecommendation(groupId) }
            onSuccess {
                continuation.resume(TruthResult(result))
            }
        }
    }
}
