package app.predictions4

import app.cdna.CdnaCardRepository

/**
 * The card repository is a bare parameter, so the instance keeps no reference.
 */
class WithdrawToCdnaCardInteractor(cdnaCardRepository: CdnaCardRepository) {

}
