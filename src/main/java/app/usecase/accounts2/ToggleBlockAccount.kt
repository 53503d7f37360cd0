/*
 * Flips an account's block state by reading its relationship from the shared cache and delegating
 * to the unblock use case when it is blocking, otherwise to the block use case.
 */
package app.usecase.accounts2

import app.support2.TruthResult
import relationships.UserRelationshipsCache
import com.torletor.core.data.models.UserRelationship
import javax.inject.Inject

class ToggleBlockAccount
    @Inject
    constructor(
        private val relationshipsCache: UserRelationshipsCache,
        private val blockAccount: BlockAccount,
        private val unblockAccount: UnblockAccount,
    ) {
        suspend operator fun invoke(accountId: String): TruthResult<Unit> {
            // An account missing from the cached map uses UserRelationship.EMPTY, whose blocking
            // flag then picks the branch.
            val isBlocked =
                relationshipsCache
                    .relationships
                    .value
                    .getOrDefault(accountId, UserRelationship.EMPTY)
                    .blocking

            // The cache is read once and not updated here; the chosen use case's result is
            // returned as is.
            return if (isBlocked) {
                unblockAccount(accountId)
            } else {
                blockAccount(accountId)
            }
        }
    }
