/*
 * Holds the gems leaderboard view model's state and converts it into GemsLeaderboardState for the
 * screen. Updates are made by copying this data class, and the screen sees them through toUiState.
 * The defaults describe the first load: both sections LOADING, no profiles or entries, ALL_TIME
 * selected and the sort set to "desc".
 */
package com.torletor.app.features.gems

import app.common.base.ViewModelState

import app.paging2.LinkHeader

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * monthlyProfile and allTimeProfile are kept only here and never reach the UI state.
 */
data class GemsLeaderboardViewModelState(
    val headerLoadingState: LoadingState = LoadingState.LOADING,
    val leaderboardLoadingState: LoadingState = LoadingState.LOADING,
    val gemProfile: GemProfile? = null,
    val stickyHeaderProfile: GemProfile? = null,
    val monthlyProfile: GemProfile? = null,
    val allTimeProfile: GemProfile? = null,
    val leaderboardData: List<GemsLeaderboardEntry> = emptyList(),
    val availableFilters: List<GemsLeaderboardPeriod> = listOf(
        GemsLeaderboardPeriod.ALL_TIME,
        GemsLeaderboardPeriod.THIS_MONTH
    ),
    val selectedFilter: GemsLeaderboardPeriod = GemsLeaderboardPeriod.defaultPeriod(),
    val linkHeader: LinkHeader? = null,
    val currentSort: String = GemsLeaderboardPeriod.DEFAULT_SORT,
    val shouldShowPremiumRoadblock: Boolean = false,
) : ViewModelState {
    /**
     * Copies every other field one to one. A field added here must also be added to State and to
     * this mapping, or the screen never sees it.
     */
    override fun toUiState(): GemsLeaderboardState {
        return GemsLeaderboardState.State(
            headerLoadingState = headerLoadingState,
            leaderboardLoadingState = leaderboardLoadingState,
            gemProfile = gemProfile,
            stickyHeaderProfile = stickyHeaderProfile,
            leaderboardData = leaderboardData,
            availableFilters = availableFilters,
            selectedFilter = selectedFilter,
            linkHeader = linkHeader,
            currentSort = currentSort,
            shouldShowPremiumRoadblock = shouldShowPremiumRoadblock,
        )
    }
}
