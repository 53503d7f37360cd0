/*
 * Receives an API error response for the mute call, wraps its error with ToStringHelper.wrapError
 * and hands it to ToStringHelper.resume with the waiting continuation.
 */
package timeline

import app.flow.ToStringHelper
import app.paging2.ApiResponse
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class MuteStatusErrorHandler(
    private val collector: Continuation<TruthResult>,
) {
    suspend operator fun invoke(resp: ApiResponse.Error) {
        val baseError = resp.getError()
        ToStringHelper.resume(ToStringHelper.wrapError(baseError, "baseError", baseError), collector)
    }
}
