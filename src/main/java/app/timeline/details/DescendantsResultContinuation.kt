/*
 * Returns the descendants result for the given id straight from the status API service.
 */
package app.timeline.details

import app.paging2.ApiResult
import app.teltavia.TeltaViaResult

internal suspend fun TruthDetailViewModel.descendantsResultContinuation(id: String): ApiResult<TeltaViaResult> {
    return statusApiService.fetchDescendants(id)
}
