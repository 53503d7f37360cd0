/*
 * Fetches the accounts that the given account follows, using the repository's V2 call.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchFollowing(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(accountId: String) =
        accountsRepository.getFollowingV2(accountId)
}
