package timeline

import app.api.deferred.ApiCalls
import kotlin.coroutines.Continuation

/**
 * Collector for deleteGroupStatus() that wires the request with its error and success handlers.
 */
internal suspend fun TimelineRepository.deleteGroupStatus(
    groupId: String,
    statusId: String,
    scope: ApiCalls,
    continuation: Continuation<Unit>
) {
    // The status id is passed along so a not-found error can still drop it from local timelines.
    scope.setOnError { handleDeleteGroupStatusError(this@deleteGroupStatus, statusId, continuation) }
    scope.callSync(deleteGroupStatusRequest(groupId, statusId))
    scope.setOnSuccess(deleteGroupStatusSuccess(statusId, continuation))
}
