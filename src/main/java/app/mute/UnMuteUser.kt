/*
 * Unmutes an account by passing its id to the accounts repository and returning that TruthResult
 * as is.
 */
package app.mute

import app.data.repository.AccountsRepository
import app.support2.TruthResult

class UnMuteUser(private val accountsRepository: AccountsRepository) {

    suspend operator fun invoke(id : String): TruthResult<out Any?> {
        return accountsRepository.unmute(id)
    }
}
