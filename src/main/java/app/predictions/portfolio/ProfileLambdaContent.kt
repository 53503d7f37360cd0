package app.predictions.portfolio

import com.torletor.core.data.models.predictions.PredictionPositionsResponse
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * The collector both of the portfolio's observers hand their emissions to: [index] 0 takes the
 * open positions (grouped by market on the server, kept with their market's status id), 1 the
 * watched markets.
 */
class ProfileLambdaContent(
    private val viewModel: PredictionsPortfolioViewModel,
    private val index: Int,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        when (index) {
            0 -> {
                val positions = value.filterIsInstance<PredictionPositionsResponse>()
                    .flatMap { r -> r.positions.orEmpty().map { it.copy(statusId = r.statusId) } }
                viewModel.uiStateFlow.update { it.copy(positions = positions) }
            }
            else -> viewModel.uiStateFlow.update { it.copy(watchlistStatuses = value.filterIsInstance<PredictionStatus>()) }
        }
    }
}
