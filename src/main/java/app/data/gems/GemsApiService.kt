package app.data.gems

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * API service interface for Gems functionality.
 */
interface GemsApiService {
    /**
     * Fetch Gem profile.
     * @param period Time period
     * @return Gem profile
     */
    fun getGemProfile(period: String): ApiFlow<GemProfile>

    /**
     * Fetch Gems leaderboard.
     * @param period Time period
     * @param sort Sort order
     * @param offset Pagination offset
     * @param limit Pagination limit
     * @return Page of leaderboard entries
     */
    fun getGemsLeaderboard(
        period: String,
        sort: String,
        offset: Int,
        limit: Int
    ): ApiFlow<PagedResponse<List<GemsLeaderboardEntry>>>

    /**
     * Fetch next page of leaderboard.
     * @param url The full URL for the next page
     * @return Page of leaderboard entries
     */
    fun getNextGemsLeaderboard(url: String): ApiFlow<PagedResponse<List<GemsLeaderboardEntry>>>
}
