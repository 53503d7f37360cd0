/*
 * Success callback for an unmute: stores the relationship in the accounts repository's cache, then
 * resumes the waiting coroutine with it as a TruthResult.
 */
package app.data.repository

import app.support2.TruthResult
import com.torletor.core.data.models.UserRelationship
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UnmuteResultLambda(
    private val accountsRepository: AccountsRepository,
    private val relationship: UserRelationship,
    private val continuation: Continuation<TruthResult<UserRelationship>>,
) {
    operator fun invoke() {
        // The cache is written before resuming, so code that runs after the resume sees the
        // updated entry.
        accountsRepository.userRelationshipsCache.put(relationship)
        continuation.resume(TruthResult(relationship))
    }
}
