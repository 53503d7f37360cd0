/*
 * Hands new-group details to the repository without suspending and returns nothing.
 */
package app.usecase.groups

import app.chat.model.NewGroupCacheModel
import app.data.repository.GroupsRepository

class SaveGroup(private val groupsRepository: GroupsRepository) {
    fun saveGroup(groupDetails: NewGroupCacheModel) {
        groupsRepository.setGroupDetails(groupDetails)
    }
}
