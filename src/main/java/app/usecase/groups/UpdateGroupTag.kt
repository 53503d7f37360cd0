/*
 * Sends a group id, tag id and tag type to the repository's updateGroupTag and returns its result.
 * invoke delegates to that method.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository
import com.torletor.core.data.models.groups.GroupTagType

class UpdateGroupTag(
    private val groupsRepository: GroupsRepository
) {
    /**
     * Both ids are plain Strings, so callers must pass the group id first and the tag id second.
     */
    suspend fun updateGroupTag(groupId: String, tagId: String, groupTagType: GroupTagType) =
        groupsRepository.updateGroupTag(groupId, tagId, groupTagType)

    /** [updateGroupTag], as the group profile calls it. */
    suspend operator fun invoke(groupId: String, tagId: String, groupTagType: GroupTagType) =
        updateGroupTag(groupId, tagId, groupTagType)
}
