package app.gems.leaderboard

import app.gems.usecase.GetGemProfile
import app.gems.usecase.GetGemsLeaderboard
import app.gems.usecase.GetNextGemsLeaderboard
import app.gems.usecase.GetGemsSummary
import app.gems.usecase.SetLeaderboardSort

/**
 * Groups all gem-related use case interactors.
 */
data class GemsInteractors(
    val getGemProfile: GetGemProfile,
    val getGemsLeaderboard: GetGemsLeaderboard,
    val getNextGemsLeaderboard: GetNextGemsLeaderboard,
    val getCurrentGemsSort: GetGemsSummary,
    val updateGemsSort: SetLeaderboardSort
) {
    /** The use cases under the names the leaderboard view model calls them by. */
    val getGemProfileUseCase: GetGemProfile get() = getGemProfile
    val getGemsLeaderboardUseCase: GetGemsLeaderboard get() = getGemsLeaderboard
    val getNextGemsLeaderboardUseCase: GetNextGemsLeaderboard get() = getNextGemsLeaderboard
    val getCurrentGemsSortUseCase: GetGemsSummary get() = getCurrentGemsSort
}
