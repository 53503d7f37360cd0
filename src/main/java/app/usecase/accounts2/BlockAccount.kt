/*
 * Use case that asks the accounts repository to block an account and reduces the outcome to a unit
 * TruthResult.
 */
package app.usecase.accounts2

import app.data.repository.AccountsRepository
import app.support2.TruthResult
import javax.inject.Inject

class BlockAccount @Inject constructor(private val accountsRepository: AccountsRepository) {
    suspend operator fun invoke(accountId: String): TruthResult<Unit> {
        // A non-null failureOf() is rewrapped with TruthResult.failure; otherwise the result is
        // success(Unit), dropping any returned value.
        return accountsRepository.blockAccount(accountId).let { it.failureOf()?.let { f -> TruthResult.failure(f) } ?: TruthResult.success(Unit) }
    }
}
