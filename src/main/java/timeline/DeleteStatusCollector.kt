package timeline

import app.api.deferred.ApiCalls
import com.torletor.core.data.models.TruthStatus
import kotlin.coroutines.Continuation

/**
 * Collector for deleteStatus() that wires the request with its error and success handlers.
 */
internal suspend fun TimelineRepository.deleteStatus(
    statusId: String,
    scope: ApiCalls,
    continuation: Continuation<TruthStatus>
) {
    scope.setOnError { handleDeleteStatusError(this@deleteStatus, statusId, continuation) }
    // The returned status is kept so the success handler can hand it back to the caller.
    val deleted = scope.callSync(deleteStatusRequest(statusId))
    scope.setOnSuccess(deleteStatusSuccess(statusId, deleted, continuation))
}
