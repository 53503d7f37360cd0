/*
 * Adapts GemsApi calls to GemsApiService by running each one inside an apiFlow block, so every
 * method returns an ApiFlow. Both leaderboard methods pass the raw response through
 * PagedResponse.fromResponse. The first page is selected by period, sort, offset and limit, and
 * later pages by a full URL.
 */
package app.data.gems

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.gems.GemsApi
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * Implementation of GemsApiService.
 */
class GemsApiServiceImpl(
    private val gemsApi: GemsApi
) : GemsApiService {
    override fun getGemProfile(period: String): ApiFlow<GemProfile> = apiFlow {
        gemsApi.getGemProfile(period = period)
    }

    override fun getGemsLeaderboard(
        period: String,
        sort: String,
        offset: Int,
        limit: Int
    ): ApiFlow<PagedResponse<List<GemsLeaderboardEntry>>> = apiFlow {
        PagedResponse.fromResponse(
            gemsApi.getGemsLeaderboard(period = period, sort = sort, offset = offset, limit = limit)
        )
    }

    /**
     * No period, sort, offset or limit is passed here; the url argument alone selects the page.
     */
    override fun getNextGemsLeaderboard(url: String): ApiFlow<PagedResponse<List<GemsLeaderboardEntry>>> = apiFlow {
        PagedResponse.fromResponse(
            gemsApi.getNextGemsLeaderboard(url = url)
        )
    }
}
