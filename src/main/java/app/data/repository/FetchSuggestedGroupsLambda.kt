/*
 * Connects the suggested-groups request to an ApiCalls scope in three steps. It registers the
 * error callback, runs the fetch through callSync, and then registers a success callback that
 * holds the returned page.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class FetchSuggestedGroupsLambda(
    private val repository: GroupsRepository
) {
    suspend fun ApiCalls.invokeWith(collector: Continuation<TruthResult>) {
        onErrorFunc = FetchSuggestedGroupsErrorLambda(collector)
        val page = callSync(FetchSuggestedGroupsAvatarsLambda(repository))
        // This is assigned only after callSync, because the success callback needs the page that
        // callSync returned.
        onSuccessFunc = FetchSuggestedGroupsSuccessLambda(collector, page)
    }
}
