/*
 * Forwards a follow request for an account id, with an optional notify flag, to the repository's
 * followBack call.
 */
package app.accounts.follow

import app.data.repository.AccountsRepository
import app.support2.TruthResult as ApiResult

class Follow (
    private val accountsRepository: AccountsRepository
) {
    suspend operator fun invoke(id: String, notify: Boolean?): ApiResult<*> =
        accountsRepository.followBack(id, notify)
}
