/*
 * Keeps a group profile screen's state in step with several event streams and rewrites that state
 * through stateFlow.update. The init block starts collectors for group relationships, user
 * relationships, posted statuses, feed items, group events and status events. Each small
 * FlowCollector class passes its values to a private handler on this view model. A handler may
 * insert or replace feed and media items, reload or clear the shown group, or turn a
 * relationship-fetch error into an info bar message.
 */
package app.groups.profile

import androidx.lifecycle.viewModelScope
import app.data.GroupEvent
import app.data.StatusEvent
import app.data.FeedUpdater
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.chat.model.Identified
import app.lambdas.OverlayStateHelper
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.result.TruthError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupProfileViewModel : BaseViewModel<GroupProfileViewModelState>(
            GroupProfileViewModelState()
        ) {

    /**
     * Each flow gets its own launch because collect suspends until its flow completes, so a second
     * collect in the same coroutine would not start until the first one ended.
     */
    init {
        viewModelScope.launch {
            sessionManager.groupRelationships.collect(GroupRelationshipsCollector(this@GroupProfileViewModel))
        }
        viewModelScope.launch {
            sessionManager.userRelationships.collect(UserRelationshipsCollector(this@GroupProfileViewModel))
        }
        viewModelScope.launch {
            didPostTruthFlow.collect(StatusUpdateCollector(this@GroupProfileViewModel))
        }
        viewModelScope.launch {
            feedItemsFlow.collect(FeedItemsCollector(this@GroupProfileViewModel))
        }
        subscribeGroupUpdates()
        subscribeStatusUpdates()
    }

    private fun subscribeGroupUpdates() {
        // If TruthSession.instance is null here, group events are never collected for this view
        // model, since nothing subscribes again later.
        val groupEventFlow = TruthSession.instance?.groupEventFlow
        if (groupEventFlow != null) {
            viewModelScope.launch {
                // The launching coroutine's own scope is handed to the collector, so fetches that
                // onGroupEvent launches run as children of this coroutine and are cancelled with
                // viewModelScope.
                groupEventFlow.collect(GroupUpdateCollector(this@GroupProfileViewModel, this))
            }
        }
    }

    private fun subscribeStatusUpdates() {
        viewModelScope.launch {
            TruthEventService.eventsOfType<StatusEvent>(eventCoroutineScope)
                .collect(GroupPostEventCollector(this@GroupProfileViewModel))
        }
    }

    /**
     * Each emission replaces the whole feed list rather than merging it with the current one.
     */
    private suspend fun onFeedItemsUpdate(list: List<Identified>) {
        stateFlow.update { it.copy(feedItems = list) }
    }

    /**
     * Either inserts the current user's new top-level post into this group's feed or replaces
     * existing copies of the status in feed and media. For example, a post by the current user
     * with no inReplyToId and a group id equal to state.groupId is inserted, while a reply,
     * another user's post or an edit takes the replace path.
     */
    private suspend fun onStatusUpdate(status: TruthStatus) {
        val currentUserId = sessionManager.currentUserId()
        val groupId = stateFlow.value.groupId

        val isCurrentUserPost = status.account.userId == currentUserId
        // Here isSticky only means a top-level post that belongs to some group. A status without a
        // group fails this check even when state.groupId is also null and isCurrentGroupPost comes
        // out true.
        val isSticky = status.inReplyToId == null && status.group?.groupId != null
        val isCurrentGroupPost = status.group?.groupId == groupId

        if (isCurrentUserPost && isSticky && isCurrentGroupPost) {
            val adResultItem = AdResultItem(status, 6)
            val userRelationships = stateFlow.value.userRelationships
            val groupRelationships = stateFlow.value.groupRelationships
            // The group relationship is looked up by the status's group id, so a missing map entry
            // or a missing group passes null as relationship.
            val overlayState = OverlayStateHelper.computeOverlayState(
                item = adResultItem,
                relationshipMap = userRelationships,
                relationship = groupRelationships[adResultItem.status.group?.groupId]
            )
            adResultItem.overlayState = overlayState

            OverlayStateHelper.applyOverlayStates(adResultItem, stateFlow.value.userRelationships, stateFlow.value.groupRelationships)
            // The group, if present, is stored in groupsCache as view data before the item is
            // marked viewed and its id is added to pendingStatusIds.
            adResultItem.status.group?.let { useCases.groupsCache.put(it.toGroupViewData()) }
            onTruthsViewed(listOf(adResultItem))
            pendingStatusIds.add(adResultItem.status.id)

            stateFlow.update { state ->
                val mutableFeedItems = state.feedItems.toMutableList()
                // Scanning from the end makes the first match the last sticky item. For feed
                // [sticky, sticky, normal], indices 2, 1 and 0 are checked in that order, index 1
                // matches and the post is inserted at 2.
                val indices = mutableFeedItems.indices.reversed()
                // The new post goes right after the last sticky item, or first if there is none
                val indexLastItemSticky = indices.firstOrNull { index ->
                    val item = mutableFeedItems[index]
                    item is TruthStatusState && item.isSticky()
                }?.plus(1) ?: 0

                mutableFeedItems.add(indexLastItemSticky, adResultItem)
                state.copy(feedItems = mutableFeedItems)
            }
        } else {
            stateFlow.update { state ->
                val mutableFeedItems = state.feedItems.map {
                    it as? AdResultItem ?: return@map it
                    if (it.status.id == status.id) {
                        AdResultItem(status, 6).apply {
                            overlayState = it.overlayState
                        }
                    } else {
                        it
                    }
                }

                // Media entries get the same replacement as the feed, so both lists show the
                // updated status.
                val mutableMediaItems = state.media.map {
                    it as? AdResultItem ?: return@map it
                    if (it.status.id == status.id) {
                        AdResultItem(status, 6).apply {
                            overlayState = it.overlayState
                        }
                    } else {
                        it
                    }
                }

                state.copy(feedItems = mutableFeedItems, media = mutableMediaItems)
            }
        }

        // This runs after either branch. It reports the media entries that carry this status id,
        // and the list may be empty.
        onTruthsViewed(stateFlow.value.media.filter { it.status.id == status.id })
    }

    private fun onGroupRelationships(map: Map<String, GroupRelationship>) {
        // Entries from the incoming map overwrite entries with the same key. Keys are never
        // removed, so relationships not included in an emission are kept.
        stateFlow.update { it.copy(groupRelationships = it.groupRelationships + map) }
    }

    private fun onUserRelationships(map: Map<String, UserRelationship>) {
        // Same merge rule as group relationships: incoming keys win and older keys stay.
        stateFlow.update { it.copy(userRelationships = it.userRelationships + map) }
    }


    /**
     * Pin events change pinned flags in place on the current feed items and then store a reordered
     * list. Only pinning, not unpinning, reloads media. NewTruth events only refresh. Any other
     * event is applied to feed and media by FeedUpdater inside one update, and a refresh follows.
     */
    private fun onPostEvent(event: StatusEvent) {
        when (event) {
            is StatusEvent.Pin -> {
                stateFlow.value.feedItems.filterIsInstance<TruthStatusState>()
                    .filter { it.status.id == event.statusId }
                    .forEach { it.setPinned(event.pinned) }

                val finalFeedItems = reorderFeedItems(stateFlow.value.feedItems)
                stateFlow.update { it.copy(feedItems = finalFeedItems) }
                if (event.pinned) reloadMedia()
            }

            is StatusEvent.NewTruth -> {
                refreshStatuses(false)
            }

            else -> {
                stateFlow.update {
                    val updatedFeedItems = FeedUpdater.apply(event, it.feedItems.toMutableList())
                    val updatedMedias = FeedUpdater.applyToStatuses(event, it.media)

                    it.copy(
                        feedItems = updatedFeedItems,
                        media = updatedMedias,
                    )
                }
                refreshStatuses(false)
            }
        }
    }

    /**
     * Every branch acts only when the event's group is the one in groupToDisplay. When no group is
     * shown, currentGroup?.groupId is null.
     */
    private fun onGroupEvent(
        event: GroupEvent,
        scope: CoroutineScope,
    ) {
        when (event) {
            is GroupEvent.JoinedGroup -> {
                val currentGroup = stateFlow.value.groupToDisplay
                if (currentGroup?.groupId == event.groupId) {
                    reloadGroup()
                }
            }
            is GroupEvent.LeftGroup -> {
                val currentGroup = stateFlow.value.groupToDisplay
                if (currentGroup?.groupId == event.groupId) {
                    // After leaving a group whose visibility is Everyone, the group is reloaded so
                    // its view reflects the changed membership.
                    if (stateFlow.value.groupToDisplay?.groupVisibility == GroupVisibility.Everyone) {
                        reloadGroup()
                    }
                }
                val currentGroup2 = stateFlow.value.groupToDisplay
                if (currentGroup2?.groupId == event.groupId) {
                    // Members-only content is no longer visible, so clear it
                    val groupVisibility = stateFlow.value.groupToDisplay?.groupVisibility
                    // After leaving a MembersOnly group, feed, media, topics and member accounts
                    // are cleared together in one state update.
                    if (groupVisibility == GroupVisibility.MembersOnly) {

                        stateFlow.update {
                            it.copy(
                                feedItems = emptyList(),
                                media = emptyList(),
                                topics = emptyList(),
                                groupMembersAccounts = emptyList()
                            )
                        }
                    }
                }
            }
            is GroupEvent.RequestedGroupAccess -> {
                val currentGroup = stateFlow.value.groupToDisplay
                if (currentGroup?.groupId == event.groupId) {
                    scope.launch {
                        // The relationship fetch result is not examined on this path. Any updated
                        // relationship can only reach the state through the sessionManager flow
                        // collected in init.
                        useCases.getGroupRelationships(listOf(event.groupId))
                    }
                }
            }
            is GroupEvent.CancelledGroupRequest -> {
                val currentGroup = stateFlow.value.groupToDisplay
                if (currentGroup?.groupId == event.groupId) {
                    scope.launch {
                        // On a cancelled request, a failed fetch is shown through onTruthsError
                        // and a successful one produces no message.
                        useCases.getGroupRelationships(listOf(event.groupId))
                            .errorOrNull()
                            ?.let { onTruthsError(it) }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Maps a TruthError to a single info bar message. Both sets start empty and nothing adds to
     * them, so the first entry in errors is the one mapped and shown.
     */
    private fun onTruthsError(error: TruthError) {
        val notShownErrorForField = mutableSetOf<String>()
        val notShownErrorCodes = mutableSetOf<String>()
        when (error) {
            is ApiError.TruthErrors -> {
                if (error.errors.isNotEmpty()) {
                    error.errors.firstNotNullOfOrNull { error ->
                        if (error.errorField !in notShownErrorForField && error.errorCode !in notShownErrorCodes) {
                            error
                        } else {
                            null
                        }
                    }?.let {
                        infoBarManager.showInfoBar(ErrorMapper.map(it))
                    }
                } else {
                    // An API error with an empty errors list shows the info bar with a null
                    // message.
                    infoBarManager.showInfoBar(null)
                }
            }
            is ExceptionError -> {
                // An exception without a message also passes null.
                infoBarManager.showInfoBar(error.exception.message?.let { Str(it) })
            }
            is GenericError -> {
                infoBarManager.showInfoBar(Str(error.message))
            }
            is FileTooLargeError -> {
                // error.size is divided by 1024 twice. With an integer size each division
                // truncates, so 5,500,000 becomes "5".
                infoBarManager.showInfoBar(
                    ResId(
                        resId = R.string.file_too_large,
                        args1 = (error.size / 1024 / 1024).toString()
                    )
                )
            }
            is RateLimitError -> {
                infoBarManager.showInfoBar(
                    ResId(
                        resId = R.string.rate_limit,
                        args1 = error.rateLimit.toString()
                    )
                )
            }
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is ApiError.MFAChallengeError,
            is ApiError.NewDeviceDetectedError
            -> infoBarManager.showInfoBar(null)
        }
    }

    /**
     * Each collector holds the view model and forwards every emitted value to the matching private
     * handler. Because the collectors are nested in this class, they can call its private members.
     */
    private class GroupUpdateCollector(
        private val viewModel: GroupProfileViewModel,
        private val scope: CoroutineScope
    ) : FlowCollector<GroupEvent> {
        /**
         * The stored scope is the coroutine scope from subscribeGroupUpdates, which onGroupEvent
         * uses to launch relationship fetches.
         */
        override suspend fun emit(value: GroupEvent) = with(viewModel) { onGroupEvent(value, scope) }
    }

    private class GroupPostEventCollector(
        private val viewModel: GroupProfileViewModel
    ) : FlowCollector<StatusEvent> {
        override suspend fun emit(value: StatusEvent) = with(viewModel) { onPostEvent(value) }
    }

    private class UserRelationshipsCollector(
        private val viewModel: GroupProfileViewModel
    ) : FlowCollector<Map<String, UserRelationship>> {
        override suspend fun emit(value: Map<String, UserRelationship>) = with(viewModel) { onUserRelationships(value) }
    }

    private class GroupRelationshipsCollector(
        private val viewModel: GroupProfileViewModel
    ) : FlowCollector<Map<String, GroupRelationship>> {
        override suspend fun emit(value: Map<String, GroupRelationship>) = with(viewModel) { onGroupRelationships(value) }
    }

    private class StatusUpdateCollector(
        private val viewModel: GroupProfileViewModel
    ) : FlowCollector<TruthStatus> {
        /**
         * onStatusUpdate suspends, so didPostTruthFlow waits for each status to be handled before
         * taking the next one.
         */
        override suspend fun emit(value: TruthStatus) = with(viewModel) { onStatusUpdate(value) }
    }

    private class FeedItemsCollector(
        private val viewModel: GroupProfileViewModel
    ) : FlowCollector<List<Identified>> {
        /**
         * Feed lists are handled one at a time in emission order, so the last list emitted is the
         * one left in state.
         */
        override suspend fun emit(value: List<Identified>) = with(viewModel) { onFeedItemsUpdate(value) }
    }

}
