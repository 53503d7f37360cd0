/*
 * Keeps the my-groups list in GroupsViewModel in step with group membership events collected from
 * a flow. Each emitted event goes to handleGroupEvent. A join or access request refreshes the
 * search and then calls removeGroup. A leave drops the group from stateFlow directly, and the
 * remaining events do nothing.
 */
package app.groups.main

import app.data.GroupEvent
import app.data.GroupEvent.BannedUser
import app.data.GroupEvent.CancelledGroupRequest
import app.data.GroupEvent.DemoteUser
import app.data.GroupEvent.JoinedGroup
import app.data.GroupEvent.LeftGroup
import app.data.GroupEvent.PromoteUser
import app.data.GroupEvent.RequestedGroupAccess
import app.data.GroupEvent.UnBannedUser
import com.torletor.core.data.models.groups.TruthGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GroupFilterCollector(private val viewModel: GroupsViewModel) : FlowCollector<GroupEvent> {
    override suspend fun emit(value: GroupEvent) {
        handleGroupEvent(value)
    }

    /**
     * Matches on group id alone, so every entry with that id counts as the same group.
     */
    private fun isSameGroup(
        groupEvent: LeftGroup,
        group: TruthGroup,
    ) = (group.groupId == groupEvent.getGroupId())

    private suspend fun handleGroupEvent(groupEvent: GroupEvent) {
        when (groupEvent) {
            is BannedUser -> {
                // no op
            }
            is JoinedGroup -> {
                viewModel.searchMyGroupsRequestDefault()
                viewModel.removeGroup(groupEvent.getGroupId())
            }
            is LeftGroup -> {
                viewModel.stateFlow.update {
                    // Works on a copy so the previous state is never mutated, because update may
                    // rerun this lambda if another writer changed the state first.
                    val groups = it.myGroups.toMutableList()
                    // This removes every matching entry, not just the first, and leaves the list
                    // unchanged if the group is absent.
                    groups.removeIf { isSameGroup(groupEvent, it) }
                    it.copy(
                        myGroups = groups,
                    )
                }
            }
            is UnBannedUser -> {
                // no op
            }
            is CancelledGroupRequest -> {
                viewModel.searchMyGroupsRequestDefault()
            }
            is PromoteUser -> {}
            is DemoteUser -> {}
            is RequestedGroupAccess -> {
                viewModel.searchMyGroupsRequestDefault()
                viewModel.removeGroup(groupEvent.getGroupId())
            }
        }
    }
}
