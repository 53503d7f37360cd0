/*
 * Builds the success lambda deleteStatus registers, carrying the status returned by the delete
 * call so the caller receives it.
 */
package timeline

import app.data.StatusEvent
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Builds a success handler for deleteStatus() requests.
 */
internal fun TimelineRepository.deleteStatusSuccess(
    statusId: String,
    deleted: TruthStatus,
    continuation: Continuation<TruthStatus>
): suspend () -> Unit {
    return {
        removeStatusFromTimelines(statusId)
        statusUpdates.publish(StatusEvent.Deleted(statusId))
        // Resumed last, after removal and publishing.
        continuation.resume(deleted)
    }
}
