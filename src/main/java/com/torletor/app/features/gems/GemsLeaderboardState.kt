/*
 * Defines the immutable snapshot the gems leaderboard screen renders, built by
 * GemsLeaderboardViewModelState.toUiState.
 */
package com.torletor.app.features.gems

import app.common.base.UiState

import app.paging2.LinkHeader

import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry

/**
 * State is the only variant shown, so a when over this interface needs just one branch.
 */
sealed interface GemsLeaderboardState : UiState {
    /**
     * Header and leaderboard each carry their own LoadingState, so the two sections report loading
     * and errors separately.
     */
    data class State(
        val headerLoadingState: LoadingState,
        val leaderboardLoadingState: LoadingState,
        val gemProfile: GemProfile?,
        val stickyHeaderProfile: GemProfile?,
        val leaderboardData: List<GemsLeaderboardEntry>,
        val availableFilters: List<GemsLeaderboardPeriod>,
        val selectedFilter: GemsLeaderboardPeriod,
        val linkHeader: LinkHeader?,
        val currentSort: String,
        val shouldShowPremiumRoadblock: Boolean = false,
    ) : GemsLeaderboardState
}
