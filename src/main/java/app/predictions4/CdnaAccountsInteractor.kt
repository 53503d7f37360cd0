/*
 * Declares an interactor with no members, built from a CDNAAccountsRepository.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository

class CdnaAccountsInteractor(cdnaAccountsRepository: CdnaCardRepository) {

}
