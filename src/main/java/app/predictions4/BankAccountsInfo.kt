/*
 * Bank-account settings; the accounts list is untyped and minDeposit may be null.
 */
package app.predictions4

data class BankAccountsInfo(
    val bankAccounts: ArrayList<Any>,
    val bankPaymentsEnabled: Boolean,
    val maxNumberOfBankAccounts: Int,
    val minDeposit: String?,
    val previouslyFunded: Boolean,
)
