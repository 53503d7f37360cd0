/*
 * Rejects a pending member of a group via GroupsRepository, returning its Unit TruthResult.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult

class RejectPendingMember(
    private val groupsRepository: GroupsRepository,
) {
    suspend operator fun invoke(
        groupId: String,
        accountId: String,
    ): TruthResult<Unit> = groupsRepository.rejectPendingMember(groupId, accountId)

    /**
     * Same call as invoke, with userId passed as accountId.
     */
    suspend fun rejectPendingMember(groupId: String, userId: String): TruthResult<Unit> = invoke(groupId, userId)
}
