package timeline

import app.api.deferred.ApiResult
import com.torletor.core.data.models.TruthStatus

/**
 * Extracts the API call for deleteStatus() into a standalone lambda.
 */
internal fun TimelineRepository.deleteStatusRequest(statusId: String): suspend () -> ApiResult<TruthStatus> {
    // Deferred: the delete request is sent only when this lambda is invoked.
    return { statusApi.delete(statusId) }
}
