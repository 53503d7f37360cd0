/*
 * Runs the request for the next page of mutual followers through ApiCalls. The error handler is
 * set before callSync is evaluated, because the fetch runs while the resumer's argument is being
 * built. The fetched page then becomes the resumer's response, and the resumer is registered as
 * the success callback.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.paging2.PagedResponse
import app.support2.TruthResult
import com.torletor.core.data.models.TruthBasicUser
import kotlin.coroutines.Continuation

class MutualFollowersV2NextCollector(
    private val repo: AccountsRepository,
    private val id: String,
) {
    suspend fun collectFlow(
        apiCalls: ApiCalls,
        collector: Continuation<TruthResult<PagedResponse<List<TruthBasicUser>>>>
    ) {
        apiCalls.setOnErrorFunc(
            MutualFollowersV2NextErrorHandler(collector)
        )

        apiCalls.setOnSuccessFunc(
            MutualFollowersV2NextResumer(
                collector,
                apiCalls.callSync {
                    MutualFollowersV2NextFetch(repo, id).invoke()
                }
            )
        )
    }

}
