/*
 * Internal view-model state, held in the view model's MutableStateFlow and mapped one to one onto
 * PredictionsPortfolioUiState.
 */
package app.predictions.portfolio

import com.torletor.core.data.models.predictions.PredictionPortfolio
import app.common.base.UiState
import app.common.base.ViewModelState
import tabs.PredictionsTab

data class PredictionsPortfolioViewModelState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val portfolio: PredictionPortfolio?,
    val selectedTab: PredictionsTab,
    val positions: List<Any?>,
    val watchlistStatuses: List<Any?>,
    val historyOrders: List<Any?>,
) : ViewModelState {
    /**
     * Copies every field unchanged, so a field added here must also be added to
     * PredictionsPortfolioUiState and passed along, or the screen never sees it.
     */
    override fun toUiState(): UiState {
        return PredictionsPortfolioUiState(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            portfolio = portfolio,
            selectedTab = selectedTab,
            positions = positions,
            watchlistStatuses = watchlistStatuses,
            historyOrders = historyOrders
        )
    }
}
