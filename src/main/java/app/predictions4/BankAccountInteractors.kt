/*
 * Bundles five bank-account operations into one value, so callers can pass them together as a
 * single argument.
 */
package app.predictions4

data class BankAccountInteractors(
    val getBankAccounts: GetCdnaCardUseCase,
    val addBankAccount: CdnaAccountsInteractor,
    val deleteBankAccount: DeleteBankAccountInteractor,
    val depositAchToBankAccount: DepositAchToBankAccountInteractor,
    val withdrawToBankAccount: WithdrawToCdnaCardInteractor,
)
