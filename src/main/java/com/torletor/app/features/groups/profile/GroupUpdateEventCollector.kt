/*
 * Receives GroupUpdate events from a flow and reacts only to those whose groupId equals the id of
 * the group currently held in the view model's uiState. A group change triggers a reload, and a
 * membership change either reloads or wipes member content, depending on visibility. The two
 * subscription events launch GroupUpdateFetchAction or GroupUpdateDeliveryAction in the supplied
 * scope without waiting for them, so emit returns before the update request finishes.
 */
package com.torletor.app.features.groups.profile

import com.torletor.core.data.models.groups.GroupVisibility
import events.GroupUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class GroupUpdateEventCollector(
    private val viewModel: GroupProfileViewModel,
    private val scope: CoroutineScope
) : FlowCollector<GroupUpdate> {
    public suspend fun handleEvent(event: GroupUpdate) {
        if (event is GroupUpdate.GroupChanged) {
            val group = viewModel.uiState.value.group
            if (group?.id == event.groupId) {
                viewModel.reload()
            }
        } else if (event is GroupUpdate.MembershipChanged) {
            val group = viewModel.uiState.value.group
            if (group?.id == event.groupId) {
                val currentGroup = viewModel.uiState.value.group
                // On a membership change, Everyone groups are reloaded, while the MembersOnly
                // branch below clears cached content instead. A group with any other visibility
                // matches neither branch.
                if (currentGroup?.visibility == GroupVisibility.Everyone) {
                    viewModel.reload()
                }
            }

            val latestGroup = viewModel.uiState.value.group
            if (latestGroup?.id == event.groupId) {
                val visibleGroup = viewModel.uiState.value.group
                if (visibleGroup?.visibility == GroupVisibility.MembersOnly) {
                    viewModel.contentCache.clear()
                    // update retries the lambda until its compare-and-set succeeds, so concurrent
                    // changes to other state fields are kept while the three lists are emptied.
                    viewModel.uiState.update { state ->
                        state.copy(
                            relationship = emptyList(),
                            message = emptyList(),
                            media = emptyList()
                        )
                    }
                }
            }
        } else if (event is GroupUpdate.GroupSubscriptionUpdate) {
            val group = viewModel.uiState.value.group
            if (group?.id == event.groupId) {
                scope.launch(block = GroupUpdateFetchAction(viewModel, event))
            }
        } else if (event is GroupUpdate.GroupEmailSubscriptionUpdate) {
            val group = viewModel.uiState.value.group
            if (group?.id == event.groupId) {
                scope.launch(block = GroupUpdateDeliveryAction(viewModel, event))
            }
        }
    }

    public override suspend fun emit(value: GroupUpdate) {
        handleEvent(value)
    }

}
