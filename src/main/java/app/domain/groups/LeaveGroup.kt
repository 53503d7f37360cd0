/*
 * Leaves a group through GroupsRepository and returns the resulting GroupRelationship. leaveGroup
 * is the same call under a second name.
 */
package app.domain.groups

import com.torletor.core.data.models.groups.GroupRelationship
import app.data.repository.GroupsRepository
import app.support2.TruthResult
import app.support2.map

class LeaveGroup(
    private val groupsRepository: GroupsRepository,
) {
    suspend operator fun invoke(groupId: String): TruthResult<GroupRelationship> = groupsRepository.leaveGroup(groupId)

    /** [invoke], under the name the onboarding's join-groups step calls. */
    suspend fun leaveGroup(groupId: String): TruthResult<GroupRelationship> = invoke(groupId)
}
