package app.predictions4

import cards.CdnaCardRepository
import app.result.ExceptionError
import app.support2.Failure

class GetCdnaCardUseCase(cdnaCardRepository: CdnaCardRepository) {

    /**
     * Always yields a Failure carrying the trading message, so callers must check.
     */
    suspend fun getCdnaCard(): Any {
        return Failure(ExceptionError(Exception("Trading is not enabled")))
    }
}
