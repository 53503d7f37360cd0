package app.accounts.follow

import app.data.repository.AccountsRepository

/**
 * Follows an account (the alerts list's follow-back and the followed-by list). The repository
 * updates the relationship cache with the server's answer and returns it as a result.
 */
class FollowUser(
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(id: String, notify: Boolean?) =
        accountsRepository.followBack(id, notify)

    suspend fun execute(id: String, notify: Boolean?) = invoke(id, notify)
}
