/*
 * Fetches a group's pending members by calling the repository directly and returns its result
 * unchanged.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupPendingMembers (
    private val groupsRepository: GroupsRepository,
) {

    suspend operator fun invoke(
        groupId: String,
    ) = groupsRepository.getGroupPendingMembers(
        groupId
    )
}
