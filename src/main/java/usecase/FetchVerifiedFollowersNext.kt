/*
 * Loads the next page of verified followers from the given url through the repository.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchVerifiedFollowersNext(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(url: String) =
        accountsRepository.getVerifiedFollowersV2Next(url)
}
