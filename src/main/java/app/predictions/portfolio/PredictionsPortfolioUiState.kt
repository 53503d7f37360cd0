/*
 * Immutable snapshot the screen renders, filled field for field by
 * PredictionsPortfolioViewModelState.toUiState; portfolio stays null until the observed portfolio
 * first emits.
 */
package app.predictions.portfolio

import com.torletor.core.data.models.predictions.PredictionPortfolio
import app.common.base.UiState
import tabs.PredictionsTab

data class PredictionsPortfolioUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val portfolio: PredictionPortfolio?,
    val selectedTab: PredictionsTab,
    val positions: List<Any?>,
    val watchlistStatuses: List<Any?>,
    val historyOrders: List<Any?>,
) : UiState
