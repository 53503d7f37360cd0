/*
 * This is the success callback for the suggested-groups request. It holds the page that callSync
 * returned and, when invoked, resumes the collector continuation with that page wrapped in a
 * TruthResult.
 */
package app.data.repository

import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.groups.TruthGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class FetchSuggestedGroupsSuccessLambda(
    private val collector: Continuation<TruthResult>,
    private val page: PagedResponse<List<TruthGroup>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.resume(TruthResult(page))
    }
}
