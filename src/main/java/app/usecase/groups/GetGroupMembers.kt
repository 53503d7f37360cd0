/*
 * Fetches one page of a group's members, optionally filtered by a search query, and turns the
 * repository result into a Kotlin Result. On success, it caches the members' static avatars under
 * the group id.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository
import app.paging2.PagedResponse
import app.result.asResult
import app.support2.fold
import com.torletor.core.data.models.groups.GroupMembership

class GetGroupMembers (
    private val groupsRepository: GroupsRepository,
    private val updateCurrentGroupMemberAvatarsCache: SetGroupMembersAvatars,
) {

    /**
     * Members with no account or no static avatar are skipped, and toSet drops duplicate avatar
     * values.
     */
    private fun cacheMemberAvatars(groupId: String, groupMembers: List<GroupMembership>) {
        updateCurrentGroupMemberAvatarsCache.setMembersAvatars(
            groupId,
            groupMembers.mapNotNull { it.account?.avatarStatic }.toSet(),
        )
    }

    suspend operator fun invoke(
        groupId: String,
        searchQuery: String? = null,
    ) : Result<PagedResponse<List<GroupMembership>>?> {
        return groupsRepository.getGroupMembers(
            groupId, searchQuery,
        ).fold({ Result.success(it) }, { it.asResult() }).also { response ->
            response.onSuccess {
                // A successful but null page leaves the avatar cache untouched.
                it?.let { members -> cacheMemberAvatars(groupId, members.data) }
            }
        }
    }

}
