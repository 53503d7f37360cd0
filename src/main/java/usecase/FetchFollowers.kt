/*
 * Fetches an account's followers through the repository's V2 followers call.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchFollowers(private val accountsRepository: AccountsRepository) {
    /**
     * Both filters default to null and are passed to the repository unchanged.
     */
    suspend operator fun invoke(accountId: String, verified: Boolean? = null, mutual: Boolean? = null) =
        accountsRepository.getFollowersV2(accountId, verified, mutual)
}
