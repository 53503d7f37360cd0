/*
 * Lifts bans on several accounts in one group by forwarding to the repository.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult as AppResult

class UnbanGroupMember constructor(private val groupsRepository: GroupsRepository) {

    /**
     * Unban a list of members from a group
     */
    suspend operator fun invoke(groupId: String, accountIds: List<String>): AppResult<Unit> {
        return groupsRepository.unbanGroupMember(groupId, accountIds)
    }

    /**
     * Gives the same call a name, for callers that do not use operator invoke.
     */
    suspend fun unbanMembers(groupId: String, accountIds: List<String>): AppResult<Unit> = invoke(groupId, accountIds)
}
