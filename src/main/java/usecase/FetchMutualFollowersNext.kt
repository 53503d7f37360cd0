/*
 * Loads the next page of mutual followers from the given url through the repository.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchMutualFollowersNext(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(url: String) =
        accountsRepository.getMutualFollowersV2Next(url)
}
