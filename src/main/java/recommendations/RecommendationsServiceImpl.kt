/*
 * Implements RecommendationsService by wrapping each matching RecommendationsApi call in apiFlow,
 * so callers get an ApiFlow<Unit> rather than calling the api themselves. Every argument is passed
 * through unchanged.
 */
package recommendations

import com.torletor.app.data.api.service.recommendations.RecommendationsApi
import app.paging2.ApiFlow
import app.paging2.apiFlowOf as apiFlow

class RecommendationsServiceImpl(
    private val api: RecommendationsApi
) : RecommendationsService {
    override suspend fun suppressAccountRecommendation(targetAccountId: String, statusId: String): ApiFlow<Unit> = apiFlow {
        api.suppressAccountRecommendation(targetAccountId, statusId)
    }

    override suspend fun suppressGroupRecommendation(groupId: String, statusId: String): ApiFlow<Unit> = apiFlow {
        api.suppressGroupRecommendation(groupId, statusId)
    }

    /**
     * Restoring takes only the account id, with no status id, unlike suppressAccountRecommendation
     * above.
     */
    override suspend fun unsuppressAccountRecommendation(accountId: String): ApiFlow<Unit> = apiFlow {
        api.unsuppressAccountRecommendation(accountId)
    }

    override suspend fun unsuppressGroupRecommendation(groupId: String): ApiFlow<Unit> = apiFlow {
        api.unsuppressGroupRecommendation(groupId)
    }
}
