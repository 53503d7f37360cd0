/*
 * Loads the next page of followed accounts from the given url.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchFollowingNext(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(url: String) =
        accountsRepository.getFollowingV2Next(url)
}
