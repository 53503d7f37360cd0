/*
 * This is the error callback for the suggested-groups request, run with an ApiResponse.Error as
 * receiver. It passes that response's error, labelled "baseError", to ToStringHelper.errorResult
 * and resumes the stored collector continuation with the outcome.
 */
package app.data.repository

import app.flow.ToStringHelper
import app.paging2.ApiResponse
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class FetchSuggestedGroupsErrorLambda(
    private val collector: Continuation<TruthResult>
) : suspend ApiResponse.Error.() -> Unit {
    override suspend fun invoke(response: ApiResponse.Error) {
        val baseError = response.error
        // Wraps the error and resumes the collector with it.
        ToStringHelper.resume(ToStringHelper.errorResult(baseError, "baseError", baseError), collector)
    }
}
