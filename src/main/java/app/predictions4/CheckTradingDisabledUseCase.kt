package app.predictions4

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionOrderResponse

class CheckTradingDisabledUseCase(
    private val predictionsRepository: PredictionApi
) {

    /**
     * The order as the server has it now (its status moves from PENDING to FILLED or REJECTED).
     */
    suspend operator fun invoke(orderId: String): TruthResult<PredictionOrderResponse> {
        return predictionsRepository.getOrderById(orderId)
    }
}
