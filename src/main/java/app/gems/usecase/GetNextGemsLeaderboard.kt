package app.gems.usecase

import gems.GemsRepository
import app.support2.TruthResult as Result
import app.paging2.PagedResponse
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * Use case for getting the next page of gems leaderboard
 */
class GetNextGemsLeaderboard(
    private val gemsRepository: GemsRepository
) {
    /**
     * Pages by a full URL rather than offset and limit; the URL is passed through unchanged.
     */
    suspend operator fun invoke(url: String): Result<PagedResponse<List<GemsLeaderboardEntry>>> {
        return gemsRepository.getNextGemsLeaderboard(url)
    }
}
