package app.predictions4

import app.cdna.CdnaCardRepository

/**
 * The repository parameter is not a property, so it is unreachable after construction.
 */
class CdnaAccountsInteractor(cdnaAccountsRepository: CdnaCardRepository) {

}
