/*
 * Builds a group create request from cached new-group details and works out the locked flag from
 * visibility. It then saves the request through the repository, together with the header and
 * avatar URIs, and maps the outcome into a Result.
 */
package app.usecase.groups

import app.chat.model.NewGroupCacheModel
import app.data.repository.GroupsRepository
import app.extension.toGroupViewData
import app.result.asResult
import app.support2.fold
import app.group.GroupDTO as GroupDto
import com.torletor.core.data.models.groups.GroupRequestBody
import com.torletor.core.data.models.groups.GroupVisibility

class CreateGroup(private val groupsRepository: GroupsRepository) {

    suspend operator fun invoke(groupDetails: NewGroupCacheModel): Result<GroupDto> = createGroup(groupDetails)

    suspend fun createGroup(groupDetails: NewGroupCacheModel): Result<GroupDto> {
        val displayName = groupDetails.displayName
        val note = groupDetails.note
        val visibility = groupDetails.visibility
        val discoverable = groupDetails.discoverable
        // filterIsInstance keeps only String elements, so any null or non-String entries in the
        // cached tags are dropped.
        val tags = groupDetails.tags.filterIsInstance<String>()
        // Only these two visibilities lock the group: MembersOnly gives true, and every other
        // visibility gives false.
        val locked = visibility == GroupVisibility.MembersOnly || visibility == GroupVisibility.EveryoneApprovalRequired
        val groupBody = GroupRequestBody(displayName, note, visibility, discoverable, locked, tags)
        val headerImage = groupDetails.headerUri
        val avatarImage = groupDetails.avatarUri
        // On success, the saved group is converted with toGroupViewData. On failure, the error is
        // handed to asResult.
        return groupsRepository.saveGroup(groupBody, headerImage, avatarImage)
            .fold({ Result.success(it.toGroupViewData()) }, { it.asResult() })
    }
}
