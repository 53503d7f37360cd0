/*
 * Success callback that resumes the waiting continuation with the fetched mutual-followers page
 * wrapped in a TruthResult. A continuation can be resumed only once, so invoke this at most once.
 */
package app.data.repository

import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.TruthBasicUser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MutualFollowersV2NextResumer(
    private val collector: Continuation<TruthResult<PagedResponse<List<TruthBasicUser>>>>,
    private val response: PagedResponse<List<TruthBasicUser>>
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        collector.resume(TruthResult(response))
    }

}
