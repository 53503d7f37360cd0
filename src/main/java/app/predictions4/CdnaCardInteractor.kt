package app.predictions4

import app.cdna.CdnaCardRepository

/**
 * Without val, the card repository is not stored, and the class has no members.
 */
class CdnaCardInteractor(cdnaCardRepository: CdnaCardRepository) {

}
