/*
 * Forwards group edits to the repository and passes every nullable argument through unchanged.
 * invoke only renames the parameters before delegating to updateGroup.
 */
package app.usecase.groups

import android.net.Uri
import app.data.repository.GroupsRepository

class UpdateGroup(
    private val groupsRepository: GroupsRepository
) {
    /**
     * avatarImage and headerImage are both Uri, so swapping them still compiles. Keep the avatar
     * before the header, in the order this call passes them.
     */
    suspend fun updateGroup(
        id: String,
        displayName: String?,
        note: String?,
        locked: Boolean?,
        avatarImage: Uri?,
        headerImage: Uri?,
        tags: List<String>?
    ) = groupsRepository.updateGroup(id, displayName, note, locked, avatarImage, headerImage, tags)

    /** [updateGroup] with the argument names the membership step passes. */
    suspend operator fun invoke(
        groupId: String,
        displayName: String?,
        note: String?,
        locked: Boolean?,
        avatarUri: Uri?,
        headerUri: Uri?,
        tags: List<String>?
    ) = updateGroup(groupId, displayName, note, locked, avatarUri, headerUri, tags)
}
