/*
 * Reports the card list as unavailable; the repository parameter is never kept or read.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository
import app.result.ExceptionError
import app.support2.Failure

class GetCdnaCardsUseCase(
    cdnaCardRepository: CdnaCardRepository
) {
    /**
     * The return type is Any, so callers must check for Failure themselves.
     */
    suspend fun getCdnaCards(): Any {
        return Failure(ExceptionError(Exception("Trading is not enabled")))
    }
}
