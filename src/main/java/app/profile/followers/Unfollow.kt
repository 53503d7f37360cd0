/*
 * Callable use case that unfollows an account by passing its id to the repository.
 */
package app.profile.followers

import app.data.repository.AccountsRepository

class Unfollow(
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(accountId: String) =
        accountsRepository.unfollow(accountId)
}
