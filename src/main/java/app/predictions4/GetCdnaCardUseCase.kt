/*
 * Reports a single card as unavailable; the repository parameter is never kept or read.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository
import app.result.ExceptionError
import app.support2.Failure

class GetCdnaCardUseCase(cdnaCardRepository: CdnaCardRepository) {

    suspend fun getCdnaCard(): Any {
        // Every call returns this same Failure without any network call.
        return Failure(ExceptionError(Exception("Trading is not enabled")))
    }
}
