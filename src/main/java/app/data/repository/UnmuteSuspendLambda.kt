/*
 * Unmutes an account inside an ApiCalls scope: it registers an error handler bound to the
 * continuation, runs the unmute request synchronously, then registers a success callback.
 */
package app.data.repository

import app.api.deferred.ApiCalls
import app.support2.TruthResult
import com.torletor.core.data.models.UserRelationship
import kotlin.coroutines.Continuation

class UnmuteSuspendLambda(
    private val accountsRepository: AccountsRepository,
    private val accountId: String,
) {
    suspend fun ApiCalls.unmute(continuation: Continuation<TruthResult<UserRelationship>>) {
        setOnErrorFunc(UnmuteErrorHandler(continuation))
        val relationship = callSync(FetchRelationshipLambda(accountsRepository, accountId)::invoke)
        // The callback is built after callSync, so it captures the relationship that call
        // returned.
        setOnSuccessFunc(UnmuteResultLambda(accountsRepository, relationship, continuation)::invoke)
    }
}
