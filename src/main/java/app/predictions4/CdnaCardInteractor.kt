/*
 * Declares a memberless interactor taking CDNAAccountsRepository under the CdnaCardRepository
 * alias.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository

class CdnaCardInteractor(cdnaCardRepository: CdnaCardRepository) {

}
