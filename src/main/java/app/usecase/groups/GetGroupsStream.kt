/*
 * Exposes the repository's cached group-with-members response as a state flow, null until set.
 */
package app.usecase.groups

import kotlinx.coroutines.flow.StateFlow
import app.data.repository.GroupsRepository

class GetGroupsStream(private val groupsRepository: GroupsRepository) {

    operator fun invoke(): StateFlow<LoadGroupWithMembersResponse?> = groupsRepository.cache
}
