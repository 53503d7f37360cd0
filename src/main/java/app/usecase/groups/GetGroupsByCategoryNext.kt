/*
 * Fetches the next page of category groups from a paging URL.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupsByCategoryNext(private val groupRepository: GroupsRepository) {
    suspend operator fun invoke(url: String) = groupRepository.getGroupsByCategoriesNext(url)
}
