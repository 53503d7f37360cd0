package app.predictions4

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionOrderResponse

/**
 * Places an order: quantity whole shares of the contract, side BUY or SELL (OrderSide.apiValue).
 */
class PredictionsViewModelFactory(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(quantity: String, price: String, side: String, contractId: String): TruthResult<PredictionOrderResponse> =
        predictionsRepository.createOrder(quantity, price, side, contractId)
}
