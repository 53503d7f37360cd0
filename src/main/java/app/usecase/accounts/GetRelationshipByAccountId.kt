/*
 * Turns the cache's stream of relationship maps into a stream of one account's relationship. Each
 * map is looked up by account id, and maps without that id produce nothing. distinctUntilChanged
 * then drops consecutive results that are equal.
 */
package app.usecase.accounts

import relationships.UserRelationshipsCache
import com.torletor.core.data.models.UserRelationship as Relationship
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class GetRelationshipByAccountId constructor(
    private val relationshipsCache: UserRelationshipsCache
) {
    operator fun invoke(accountId: String): Flow<Relationship> {
        return RelationshipFlow(flow = relationshipsCache.relationships, accountId = accountId).distinctUntilChanged()
    }

    // Emits the relationship of the given account, skipping maps that don't contain it
    private class RelationshipFlow constructor(
        private val flow: Flow<Map<String, Relationship>>,
        private val accountId: String
    ) : Flow<Relationship> {
        override suspend fun collect(collector: FlowCollector<Relationship>) {
            return flow.collect(RelationshipFlowCollector(collector = collector, accountId = accountId))
        }

        private class RelationshipFlowCollector constructor(
            private val collector: FlowCollector<Relationship>,
            private val accountId: String
        ) : FlowCollector<Map<String, Relationship>> {
            override suspend fun emit(value: Map<String, Relationship>) {
                // For id "a" and maps {a=R1}, {b=R2}, {a=R1}, {a=R3}, this emits R1, nothing, R1,
                // R3, and distinctUntilChanged then passes only R1 and R3.
                val it = value[accountId]
                if (it != null) {
                    return collector.emit(it)
                }
            }
        }
    }
}
