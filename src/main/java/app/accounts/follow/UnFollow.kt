/*
 * Forwards an unfollow request for an account id to the repository and returns its result
 * directly.
 */
package app.accounts.follow

import app.data.repository.AccountsRepository
import app.support2.TruthResult as ApiResult

class UnFollow (
    private val accountsRepository: AccountsRepository
) {

    suspend operator fun invoke(id: String): ApiResult<*> {
        return accountsRepository.unfollow(id)
    }

}
