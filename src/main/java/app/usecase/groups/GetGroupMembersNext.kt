/*
 * Loads the next page of group members from a paging URL and passes the repository result back
 * unchanged.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupMembersNext (
    private val groupsRepository: GroupsRepository,
) {

    suspend operator fun invoke(
        url: String,
    ) = groupsRepository.getGroupMembersNext(
        url
    )
}
