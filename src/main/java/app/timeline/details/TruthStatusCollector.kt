/*
 * Applies each incoming status to the detail screen's state, choosing one of three paths. A reply
 * by the current user to the shown status is prepended to the descendants. A reply by the shown
 * status's author to a listed descendant is inserted near its parent and raises the parent's reply
 * count. Anything else replaces matching copies of the status in the detail, ancestors and
 * descendants. The view model's isApplyingUpdate flag is raised around both insert paths, and
 * lastUpdateTime is stamped there.
 */
package app.timeline.details

import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.lambdas.OverlayStateHelper
import com.torletor.core.data.models.TruthStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TruthStatusCollector(private val viewModel: TruthDetailViewModel) :
    FlowCollector<TruthStatus> {
    suspend fun handleStatus(status: TruthStatus) {
        // A new reply from the current user to the status shown here
        val sessionManager = viewModel.sessionManager
        val currentUserId = sessionManager.currentUserId()
        val isMyPost = status.account.userId == currentUserId
        val isCurrentStatus = status.inReplyToId == viewModel.stateFlow.value.statusId


        when {
            // If isApplyingUpdate is already true, this reply skips the first two branches (the
            // second needs a different parent) and lands in the third, where it only replaces
            // existing copies instead of being inserted.
            isMyPost && isCurrentStatus && !viewModel.isApplyingUpdate -> {
                viewModel.isApplyingUpdate = true
                viewModel.lastUpdateTime = System.currentTimeMillis()
                val statusState = AdResultItem(status, 6)
                statusState.sort = viewModel.stateFlow.value.currentSort
                OverlayStateHelper.applyState(
                    statusState,
                    viewModel.stateFlow.value.userRelationships,
                    viewModel.stateFlow.value.groupRelationships
                )
                viewModel.forwardAddTruthStates(listOf(statusState))
                viewModel.onTruthsViewed(listOf(statusState))

                viewModel.stateFlow.update {
                    it.copy(
                        descendantList = listOf(statusState) + it.descendantList,
                    )
                }
                viewModel.isApplyingUpdate = false
            }

            // Matched only when the author equals the shown status's author and the parent is some
            // other status; if the parent is absent from the descendants, the when has already
            // chosen this branch and nothing happens.
            status.account.userId == viewModel.stateFlow.value.statusDetail?.status?.account?.userId && status.inReplyToId != null && status.inReplyToId != viewModel.stateFlow.value.statusId && !viewModel.isApplyingUpdate -> {
                // This is a new reply to one of the visible items, insert it into the list of statuses
                if (viewModel.stateFlow.value.descendantList.filterIsInstance<TruthStatusState>()
                        .any { it.status.id == status.inReplyToId }
                ) {
                    viewModel.isApplyingUpdate = true
                    viewModel.lastUpdateTime = System.currentTimeMillis()
                    val statusState = AdResultItem(status, 6)
                    statusState.sort = viewModel.stateFlow.value.currentSort
                    OverlayStateHelper.applyState(
                        statusState,
                        viewModel.stateFlow.value.userRelationships,
                        viewModel.stateFlow.value.groupRelationships
                    )
                    viewModel.forwardAddTruthStates(listOf(statusState))
                    viewModel.onTruthsViewed(listOf(statusState))
                    // Visibility is read before update, while the parent's index is looked up
                    // inside it against the latest list.
                    val isVisible = viewModel.visibleReplyIds.contains(status.inReplyToId)
                    viewModel.stateFlow.update { currentState ->
                        val currentList = currentState.descendantList

                        val updatedList = if (isVisible) {
                            val findIndex = currentList.indexOfFirst {
                                it is TruthStatusState && it.status.id == status.inReplyToId
                            }

                            // Example: with [A, P, B] and parent P at index 1, the reply goes
                            // between P and B; a parent at the last index takes the append path,
                            // and an index of -1 prepends.
                            if (findIndex in 0..<(currentList.size - 1)) {
                                currentList.take(findIndex + 1) + statusState + currentList.drop(findIndex + 1)
                            } else if(findIndex >= 0) {
                                currentList + statusState
                            } else {
                                listOf(statusState) + currentList
                            }
                        } else {
                            listOf(statusState) + currentList
                        }
                        // The parent's replyCount is raised on the existing item object by
                        // mutation, not by copying it.
                        val finalList = updatedList.map {
                            if (it is TruthStatusState && it.status.id == status.inReplyToId) {
                                it.replyCount = it.replyCount + 1
                            }
                            it
                        }
                        currentState.copy(descendantList = finalList)
                    }
                    viewModel.isApplyingUpdate = false
                }
            }

            // Reached when the author differs from the shown status's author, when the status is
            // not a reply, or when it replies to the shown status; nothing is inserted here, only
            // existing copies are replaced.
            status.account.userId != viewModel.stateFlow.value.statusDetail?.status?.account?.userId || status.inReplyToId == null || status.inReplyToId == viewModel.stateFlow.value.statusId -> {
                var allStatuses: List<TruthStatusState> = emptyList()
                viewModel.stateFlow.update { _state ->

                    // Rebuild the detail item when the updated status is the one shown
                    val matchingDetail = if (_state.statusDetail?.status?.id == status.id) {
                        AdResultItem(status, 6).also {
                            it.sort = _state.currentSort
                            OverlayStateHelper.applyState(
                                it,
                                _state.userRelationships,
                                _state.groupRelationships
                            )
                        }
                    } else {
                        null
                    }
                    // replaceStatusInList returns the updated list paired with the items that
                    // matched, which feed the viewed report.
                    val (updatedAncestors, matchingAncestors) = viewModel.replaceStatusInList(_state.ancestorList, status)

                    val (updatedDescendants, matchingDescendants) = viewModel.replaceStatusInList(_state.descendantList, status)


                    val finalState = _state.copy(
                        statusDetail = matchingDetail
                            ?: _state.statusDetail,
                        ancestorList = updatedAncestors,
                        descendantList = updatedDescendants
                    )
                    // Assigned inside the update lambda, so the value from its last run is what
                    // gets reported below.
                    allStatuses = listOfNotNull(matchingDetail) + matchingAncestors + matchingDescendants
                    finalState
                }
                viewModel.onTruthsViewed(allStatuses)
            }
        }
    }



    override suspend fun emit(value: TruthStatus) {
        handleStatus(value)
    }
}
