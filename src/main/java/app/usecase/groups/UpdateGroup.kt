package app.usecase.groups

import android.net.Uri
import app.data.repository.GroupsRepository

class UpdateGroup(
    private val groupsRepository: GroupsRepository
) {
    /**
     * Every field is nullable and passed straight to the repository; no validation or defaulting
     * happens here.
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
}
