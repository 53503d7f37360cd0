/*
 * Runs the unmute flow inside an ApiCalls scope. It sets the error callback first, then runs
 * callSync on the relationship request for groupId, then sets a success callback given the
 * returned relationship, the repository and the collector.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class UnmuteGroupLambda(
    private val repository: GroupsRepository,
    private val groupId: String
) {
    suspend fun ApiCalls.invokeWith(collector: Continuation<TruthResult>) {
        onErrorFunc = UnmuteGroupErrorLambda(collector)
        val relationship = callSync(UnmuteGroupRelationshipLambda(repository, groupId))
        onSuccessFunc = UnmuteGroupSuccessLambda(repository, relationship, collector)
    }
}
