package app.predictions4

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionPositionsResponse

/**
 * The open positions by status; history gives the closed ones.
 */
class GetPositionsInteractor(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(history: Boolean? = null): TruthResult<List<PredictionPositionsResponse>> =
        predictionsRepository.getPositions(history)
}
