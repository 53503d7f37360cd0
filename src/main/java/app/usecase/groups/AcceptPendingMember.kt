/*
 * Use case that passes a group id and account id straight to the repository's acceptPendingMember.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class AcceptPendingMember(
    private val groupsRepository: GroupsRepository
) {
    suspend fun acceptPendingMember(groupId: String, accountId: String) =
        groupsRepository.acceptPendingMember(groupId, accountId)
}
