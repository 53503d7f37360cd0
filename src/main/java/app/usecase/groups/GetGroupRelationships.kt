/*
 * Fetches relationships for all the given account ids in one repository call and returns the
 * result unchanged.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupRelationships(
    private val groupsRepository: GroupsRepository,
) {
    suspend operator fun invoke(accountIds: List<String>) = groupsRepository
        .fetchGroupRelationships(accountIds)
}
