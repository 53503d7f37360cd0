package app.predictions4

import cards.CdnaCardRepository

/**
 * cdnaCardRepository is only a constructor parameter, not kept as a property.
 */
class BankAccountsViewModelFactory(cdnaCardRepository: CdnaCardRepository)
