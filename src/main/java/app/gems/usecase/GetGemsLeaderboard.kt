/*
 * Fetches one page of the gems leaderboard by passing period, sort, offset and limit unchanged to
 * the repository and returning its paged result.
 */
package app.gems.usecase

import com.torletor.app.features.gems.GemsLeaderboardPeriod
import gems.GemsRepository
import app.support2.TruthResult as Result
import app.paging2.PagedResponse
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * Use case for getting the gems leaderboard
 */
class GetGemsLeaderboard(
    private val gemsRepository: GemsRepository
) {
    /**
     * Sort has no default but follows the defaulted period, so a caller leaving out period must
     * name sort.
     */
    suspend operator fun invoke(
        period: String = GemsLeaderboardPeriod.defaultPeriod().apiValue,
        sort: String,
        offset: Int = 0,
        limit: Int = 20
    ): Result<PagedResponse<List<GemsLeaderboardEntry>>> {
        return gemsRepository.getGemsLeaderboard(period, sort, offset, limit)
    }
}
