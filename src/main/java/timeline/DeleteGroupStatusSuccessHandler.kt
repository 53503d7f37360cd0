/*
 * Builds the lambda deleteGroupStatus hands to setOnSuccess; its body runs only when invoked.
 */
package timeline

import app.data.StatusEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Builds a success handler for deleteGroupStatus() requests.
 */
internal fun TimelineRepository.deleteGroupStatusSuccess(
    statusId: String,
    continuation: Continuation<Unit>
): suspend () -> Unit {
    return {
        removeStatusFromTimelines(statusId)
        statusUpdates.publish(StatusEvent.Deleted(statusId))
        // Resumed last, after local removal and the event.
        continuation.resume(Unit)
    }
}
