/*
 * Loads the next page of pending group members from a paging URL and returns the repository result
 * as is.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupPendingMembersNext (
    private val groupsRepository: GroupsRepository,
) {

    suspend operator fun invoke(
        url: String,
    ) = groupsRepository.getGroupPendingMembersNext(
        url
    )
}
