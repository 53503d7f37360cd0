/*
 * Receives an API error response, wraps its error with ToStringHelper.wrapError and passes that to
 * ToStringHelper.resume along with the continuation waiting for the filtered timeline.
 */
package timeline

import app.flow.ToStringHelper
import app.support2.TruthResult
import app.paging2.ApiResponse
import kotlin.coroutines.Continuation

internal class FetchFilteredErrorHandler(
    private val collector: Continuation<TruthResult>,
) {
    suspend operator fun invoke(resp: ApiResponse.Error) {
        val baseError = resp.getError()
        ToStringHelper.resume(ToStringHelper.wrapError(baseError, "baseError", baseError), collector)
    }
}
