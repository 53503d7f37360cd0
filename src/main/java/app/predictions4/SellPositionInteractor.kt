package app.predictions4

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionOrderResponse

/**
 * Sells shares of a position: a YES position is sold with SELL, a NO position with BUY (the
 * server keeps one net position in YES shares per contract).
 */
class SellPositionInteractor(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(contractId: String, positionSide: String, shares: String, price: String): TruthResult<PredictionOrderResponse> =
        predictionsRepository.createOrder(shares, price, if (positionSide.equals("no", ignoreCase = true)) "BUY" else "SELL", contractId)
}
