/*
 * Fetches relationships for the given account ids by passing the list straight to the accounts
 * repository and returning its result.
 */
package app.usecase.accounts

import app.data.repository.AccountsRepository
import app.usecase.groups.GetGroupRelationships

class GetUserRelationships constructor(
    private val accountsRepository: AccountsRepository,
    private val getGroupRelationships: GetGroupRelationships
) {
    public suspend operator fun invoke(ids: List<String>) =
        accountsRepository.fetchUserRelationships(ids)
}
