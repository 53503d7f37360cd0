package app.predictions4

import app.valvolin.PredictionApi
import com.torletor.core.data.models.predictions.PredictionPortfolio
import com.torletor.core.data.models.predictions.PredictionPositionsResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * The repository is exposed as a public val; the class declares no other members.
 */
class ObservePredictionPortfolioInteractor(val predictionsRepository: PredictionApi) {
    /** The callers reach the repository's streams through `source`. */
    val source: ObservePredictionPortfolioInteractor get() = this

    /** The open positions, grouped by market, as the repository last fetched them. */
    fun observe(): StateFlow<List<PredictionPositionsResponse>> = predictionsRepository.getPositionsState()

    /** The balance and totals as last fetched. */
    fun portfolio(): StateFlow<PredictionPortfolio?> = predictionsRepository.getPortfolioState()
}
