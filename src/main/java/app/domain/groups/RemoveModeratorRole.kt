/*
 * Removes the given group role from the listed account ids by delegating to GroupsRepository and
 * returning its TruthResult of memberships unchanged.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole

class RemoveModeratorRole(
    private val groupsRepository: GroupsRepository,
) {
    suspend operator fun invoke(
        groupId: String,
        role: GroupRole,
        ids: List<String>,
    ): TruthResult<List<GroupMembership>> = groupsRepository.removeModeratorRole(groupId, role, ids)
}
