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
)
