/*
 * Runs the mute flow inside an ApiCalls scope. It sets an error handler for the collector, fetches
 * the group's relationship through callSync, and then sets a success step built from the
 * repository, that relationship and the collector.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import kotlin.coroutines.Continuation

internal class MuteGroupLambda(
    private val repository: GroupsRepository,
    private val groupId: String
) {
    suspend fun ApiCalls.invokeWith(collector: Continuation<TruthResult>) {
        onErrorFunc = MuteGroupErrorHandler(collector)
        val relationship = callSync(MuteGroupRelationshipFetch(repository, groupId))
        onSuccessFunc = MuteGroupResume(repository, relationship, collector)
    }
}
