/*
 * Fetches and caches this group's member avatars only when the view model's avatar cache has no
 * non-empty list for the group, and swallows any failure.
 */
package app.groups.main

import com.torletor.core.data.models.groups.TruthGroup

class GroupMemberAvatarsLoader(
    private val viewModel: GroupsViewModel,
    private val group: TruthGroup,
) { suspend operator fun invoke() {
            val cachedGroup =
                viewModel.groupMemberAvatarsCache.avatarsByGroupId.value[group.groupId]
            val avatars = cachedGroup?.groupMembersAvatars
            // A missing cache entry, a null list and an empty list all lead to a fetch. Any
            // non-empty list skips the network call.
            if (!avatars.isNullOrEmpty()) return
            try {
                val result =
                    viewModel.groupRepositoryInteractors.groupMembers
                        .cacheMemberAvatars(group.groupId)
                result.onSuccess { }
                result.onFailure { }
            } catch (_: Exception) {
                // Errors are ignored here
            }
        }
    }
