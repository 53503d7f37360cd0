package app.predictions4

import app.result.ExceptionError
import app.valvolin.PredictionApi
import app.support2.Failure

class CheckTradingDisabledUseCase(
    predictionsRepository: PredictionApi
) {

    /**
     * Always yields a Failure, so callers must type-check the Any result.
     */
    suspend fun checkTradingDisabled(): Any {
        return Failure(ExceptionError(Exception("Trading is not enabled")))
    }
}
