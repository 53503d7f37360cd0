package app.groups.main

import app.group.GroupDTO as GroupDto
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupsViewModel {
    private suspend fun collectStatusUpdates() {
        getStatusUpdateService.updates().collect(GroupMessageCollector())
    }

    private inner class GroupMessageCollector : FlowCollector<Pair<GroupDto?, Account?>?> {
        private val groupsViewModel: GroupsViewModel

        override suspend fun emit(value: Pair<GroupDto?, Account?>?) {
            // An emission with a null pair or a null group is dropped; the account half is never
            // read.
            val group = value?.first ?: return

            // update may rerun this lambda when the state changes concurrently, so it only builds
            // new values.
            groupsViewModel._stateFlow.update { state ->
                val updatedConversations = state.conversations.mapValues { (_, conversation) ->
                    if (conversation.groupDto.id == group.id) {
                        conversation.copy(
                            config = conversation.config.copy(isReadOnly = group.locked)
                        )
                    } else {
                        conversation
                    }
                }

                state.copy(
                    conversations = updatedConversations,
                    statusUpdate = group
                )
            }
        }

        init {
            groupsViewModel = this@GroupsViewModel
        }
    }

    private inner class CachedUsersCollector<T> :
        FlowCollector<Map<String, GroupDto>> {
        override suspend fun emit(value: Map<String, GroupDto>,) {
            applyUserUpdates(value)
        }

        private fun applyUserUpdates(conversations: Map<String, GroupDto>) {
            conversations.forEach { (groupId, conversation) ->
                if (conversation.groupMembersAvatars.isNotEmpty()) {
                    // Placeholder users built from the cached member avatars of the group
                    val cachedUsers = conversation.groupMembersAvatars.mapIndexed { index, avatar ->
                        TorleTorUser(
                            id = "cache-$groupId-$index",
                            firstname = "",
                            lastname = "",
                            profileImageUrl = avatar,
                            profileImage = avatar
                        )
                    }.toSet()

                    // plus replaces any earlier member set for this group id, e.g. group "42" with
                    // two avatars maps to ids "cache-42-0" and "cache-42-1".
                    _stateFlow.update { prev ->
                        prev.copy(groupMembersAccounts = prev.groupMembersAccounts.plus(groupId to cachedUsers))
                    }
                }
            }
        }
    }
}
