/*
 * Error callback for the next-page following request. It takes the error from the failed
 * ApiResponse, wraps it through ResultHelpers and resumes the waiting continuation with the
 * wrapped result.
 */
package app.data.repository

import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.TruthBasicUser
import helpers.ResultHelpers
import kotlin.coroutines.Continuation

class FollowingV2NextErrorHandler(
    private val collector: Continuation<TruthResult<PagedResponse<List<TruthBasicUser>>>>
) : suspend (ApiResponse.Error) -> Unit {
    override suspend operator fun invoke(response: ApiResponse.Error) {
        val baseError = response.error
        ResultHelpers.resumeCollector(ResultHelpers.wrapError(baseError, "baseError", baseError), collector)
    }

}
