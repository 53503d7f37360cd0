/*
 * Fetches relationship records for a whole list of account ids in a single repository call.
 */
package usecase

import app.data.repository.AccountsRepository

class FetchUserRelationships(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(ids: List<String>) =
        accountsRepository.fetchUserRelationships(ids)
}
