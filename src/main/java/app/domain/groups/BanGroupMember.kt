/*
 * Bans the listed accounts from a group by forwarding to GroupsRepository and returning its
 * untyped result as is.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.support2.TruthResult

class BanGroupMember(
    private val groupsRepository: GroupsRepository,
) {
    suspend operator fun invoke(
        groupId: String,
        accountIds: List<String>,
    ): TruthResult<Any> = groupsRepository.banGroupMember(groupId, accountIds)
}
