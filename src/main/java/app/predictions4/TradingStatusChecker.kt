package app.predictions4

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionPortfolio

class TradingStatusChecker(private val predictionsRepository: PredictionApi) {

    /**
     * The trading portfolio (balance and positions value) as the server has it; a Failure when it
     * cannot be had, which callers treat as trading not enabled.
     */
    suspend fun checkTradingEnabled(): TruthResult<PredictionPortfolio> {
        return predictionsRepository.fetchPortfolio()
    }
}
