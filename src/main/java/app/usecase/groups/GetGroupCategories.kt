/*
 * Returns the group categories from the groups repository, unchanged, when invoked.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GetGroupCategories (private val groupRepository: GroupsRepository) {
    suspend operator fun invoke() = groupRepository.getGroupCategories()
}
