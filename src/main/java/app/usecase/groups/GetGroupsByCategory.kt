/*
 * Fetches groups in a category through the repository, passing an optional limit unchanged.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupsByCategory(private val groupRepository: GroupsRepository) {
    suspend operator fun invoke(categoryId: String, limit: Int?) =
        groupRepository.getGroupsByCategories(categoryId, limit)
}
