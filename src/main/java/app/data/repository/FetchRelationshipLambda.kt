/*
 * Wraps the accounts API unmute call for one fixed account id as a callable that returns an
 * ApiFlow of the resulting UserRelationship.
 */
package app.data.repository

import app.paging2.ApiFlow
import com.torletor.core.data.models.UserRelationship

class FetchRelationshipLambda(
    private val accountsRepository: AccountsRepository,
    private val accountId: String,
) {
    operator fun invoke(): ApiFlow<UserRelationship> {
        return accountsRepository.accountsApiService.unmute(accountId)
    }
}
