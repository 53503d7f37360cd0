package app.gems.usecase

import gems.GemsRepository

/**
 * Use case for getting the next page of gems leaderboard
 */
class GetNextGemsLeaderboard(
    private val gemsRepository: GemsRepository
) {
    /**
     * Pages by a full URL rather than offset and limit; the URL is passed through unchanged.
     */
    suspend operator fun invoke(url: String): Result<GemsLeaderboardResponse> {
        return gemsRepository.getNextGemsLeaderboard(url)
    }
}
