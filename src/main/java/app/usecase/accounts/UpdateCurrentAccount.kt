/*
 * Hands the given update block to the repository's updateCurrentAccount and returns whatever that
 * call returns.
 */
package app.usecase.accounts

import app.data.repository.AccountsRepository

class UpdateCurrentAccount constructor(
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(block: suspend app.profile.AccountUpdate.() -> Unit) =
        accountsRepository.updateCurrentAccount(block)
}
