/*
 * Declares suspending calls that hide or restore account and group recommendations. Hiding takes a
 * status id as well, while restoring takes only the target id.
 */
package recommendations

import app.paging2.ApiFlow

interface RecommendationsService {
    suspend fun suppressAccountRecommendation(targetAccountId: String, statusId: String): ApiFlow<Unit>
    suspend fun suppressGroupRecommendation(groupId: String, statusId: String): ApiFlow<Unit>
    suspend fun unsuppressAccountRecommendation(accountId: String): ApiFlow<Unit>
    suspend fun unsuppressGroupRecommendation(groupId: String): ApiFlow<Unit>
}
