/*
 * Fetches the next page of trending tags from a paging URL.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupTrendingTagsNext(private val groupsRepository: GroupsRepository) {
    suspend operator fun invoke(url: String) = groupsRepository.getGroupTrendingTagsNext(url)
}
