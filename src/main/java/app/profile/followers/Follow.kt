/*
 * Callable use case that follows an account through the repository's followBack, passing the
 * nullable notify flag unchanged.
 */
package app.profile.followers

import app.data.repository.AccountsRepository

class Follow(
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(accountId: String, notify: Boolean? = true) =
        accountsRepository.followBack(accountId, notify)
}
