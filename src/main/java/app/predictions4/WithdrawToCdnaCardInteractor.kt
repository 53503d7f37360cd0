/*
 * Declares a memberless interactor built from CDNAAccountsRepository, which is imported as
 * CdnaCardRepository.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository

class WithdrawToCdnaCardInteractor(cdnaCardRepository: CdnaCardRepository) {

}
