/*
 * This is the success callback for unmuting. It stores the returned relationship in the
 * repository's groupsRelationshipsCache and then resumes the collector with that relationship
 * wrapped in a TruthResult.
 */
package app.data.repository

import com.torletor.core.data.models.groups.GroupRelationship
import app.support2.TruthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnmuteGroupSuccessLambda(
    private val repository: GroupsRepository,
    private val relationship: GroupRelationship,
    private val collector: Continuation<TruthResult>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The cache is updated before resume is called, so any code that continues from the
        // collector already finds the new relationship in the cache.
        repository.groupsRelationshipsCache.put(relationship)
        collector.resume(TruthResult(relationship))
    }
}
