/*
 * Takes a CdnaCardRepository but neither stores it nor declares any members.
 */
package app.predictions4

import com.torletor.features.predictions.cdna.data.repository.CDNAAccountsRepository as CdnaCardRepository

class BankAccountsViewModelFactory(cdnaCardRepository: CdnaCardRepository)
