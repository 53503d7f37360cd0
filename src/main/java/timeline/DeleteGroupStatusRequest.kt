package timeline

import app.api.deferred.ApiResult

/**
 * Extracts the API call for deleteGroupStatus() into a standalone lambda.
 */
internal fun TimelineRepository.deleteGroupStatusRequest(groupId: String, statusId: String): suspend () -> ApiResult<Unit> {
    // Deferred: nothing is sent until this lambda is invoked.
    return { groupsApi.deleteStatus(groupId, statusId) }
}
