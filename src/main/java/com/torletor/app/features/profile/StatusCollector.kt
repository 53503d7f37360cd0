/*
 * Takes statuses emitted by a flow and merges each one into the profile view state. A top-level
 * status by the signed-in account, arriving while that account's own profile is shown, gets its
 * relationship data set. It is then stored with its group, passed to onStatusesReceived, recorded
 * in postedStatusIds and inserted into the owner section. Any other status is passed to
 * statusUpdater once for each of the four sections, owner truths, replies, media and likes, so
 * that matching entries can be replaced.
 */
package com.torletor.app.features.profile

import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mappers.toGroupEntity
import relationships.RelationshipResolver
import statusui.StatusItem
import statusui.StatusUi

class StatusCollector(private val viewModel: UserProfileViewModel) :
    FlowCollector<TruthStatus> {
    override suspend fun emit(value: TruthStatus) {
        // A null current account id fails the check below, so the status then takes the replace
        // path.
        val myUserName = viewModel.accountManager.currentAccountId
        val ownerAccountId = viewModel.viewState.value.user?.id
        // A new top-level status of the signed-in user while viewing their own profile
        if (value.account.id == myUserName &&
            myUserName != null && myUserName == ownerAccountId &&
            value.inReplyToId == null
        ) {
            val updatedStatus = StatusUi(value, 6)
            updatedStatus.setRelationship(
                RelationshipResolver.relationshipFor(
                    updatedStatus,
                    viewModel.viewState.value.userRelationships,
                    viewModel.viewState.value.groupRelationships[updatedStatus.status.group?.id],
                ),
            )
            RelationshipResolver.applyRelationships(
                updatedStatus,
                viewModel.viewState.value.userRelationships,
                viewModel.viewState.value.groupRelationships,
            )
            // When the status belongs to a group, that group is also saved to the group store.
            updatedStatus.status.group?.let { group ->
                viewModel.useCases.groupStore.save(group.toGroupEntity())
            }
            viewModel.onStatusesReceived(listOf(updatedStatus))
            viewModel.postedStatusIds.add(updatedStatus.status.id)
            // The section is copied into a new list and the state gets that copy, so the previous
            // list is never modified.
            viewModel.viewState.update { original ->
                val mutableStatuses = original.ownerTruthsSection.toMutableList()
                // A pinned status goes to the very top, ahead of any existing pinned ones.
                if (updatedStatus.isPinned) {
                    mutableStatuses.add(0, updatedStatus)
                } else {
                    // Unpinned statuses go right after the last pinned one
                    val indexOfLastSubscribedPost =
                        mutableStatuses.indexOfLast { it is StatusItem && (it as StatusUi).isPinned } + 1
                    // For example, with pinned items at indexes 0 and 1, indexOfLast returns 1 and
                    // the status goes to index 2. With none pinned, -1 + 1 puts it at index 0.
                    mutableStatuses.add(indexOfLastSubscribedPost, updatedStatus)
                }
                original.copy(
                    ownerTruthsSection = mutableStatuses,
                )
            }
        } else {
            // Each section list is read from the current state at the time of its own call. The
            // same status is offered to all four in turn.
            viewModel.useCases.statusUpdater.replaceStatus(
                viewModel.viewState.value.ownerTruthsSection,
                value,
            )
            viewModel.useCases.statusUpdater.replaceStatus(
                viewModel.viewState.value.repliesSection,
                value,
            )
            viewModel.useCases.statusUpdater.replaceStatus(
                viewModel.viewState.value.mediaSection,
                value,
            )
            viewModel.useCases.statusUpdater.replaceStatus(
                viewModel.viewState.value.likesSection,
                value,
            )
        }
    }
}
