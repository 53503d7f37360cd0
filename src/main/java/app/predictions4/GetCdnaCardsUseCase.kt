package app.predictions4

import cards.CdnaCardRepository
import app.result.ExceptionError
import app.support2.Failure

class GetCdnaCardsUseCase(
    cdnaCardRepository: CdnaCardRepository
) {
    /**
     * Always yields a Failure, so callers must type-check the Any result.
     */
    suspend fun getCdnaCards(): Any {
        return Failure(ExceptionError(Exception("Trading is not enabled")))
    }
}
