/*
 * Fetches a group's trending tags through the repository, suspending until it answers.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupTrendingTags(private val groupsRepository: GroupsRepository) {
    suspend operator fun invoke(groupId: String) =
        groupsRepository.getGroupTrendingTags(groupId)
}
