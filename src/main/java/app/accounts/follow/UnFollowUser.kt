package app.accounts.follow

import app.data.repository.AccountsRepository

/**
 * Unfollows an account; the repository updates the relationship cache with the server's answer.
 */
class UnFollowUser(
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(id: String) = accountsRepository.unfollow(id)

    suspend fun execute(id: String) = invoke(id)
}
