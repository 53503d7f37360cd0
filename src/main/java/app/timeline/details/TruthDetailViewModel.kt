/*
 * Runs a status detail screen. It holds the focused truth, the ancestors above it and the replies
 * below it in one state flow, and keeps all three current. Loading starts from the saved status
 * id: the truth, its ancestors and its first descendants page are fetched side by side, and later
 * pages are followed through stored link headers. Events from the app-wide emitter and from the
 * created-or-edited stream become reply inserts, count updates, sort changes or generic list
 * updates. After each list change an id index is rebuilt so parent and root lookups match the
 * screen, and ads are spliced into the descendants at positions the server gives.
 */
package app.timeline.details

import app.navigation.routes.GaltaNexDestinations
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.LegacyTimelineViewModel
import app.data.StatusEventEmitter
import app.data.StatusEvent
import app.data.FeedUpdater as StatusUpdateApplier
import app.navhost.NavHandler
import app.status.StatusApi2
import app.video.player.VideoPlayerManager
import app.groups.GroupRelationshipStore
import app.feed.items.TruthStatusState as TruthState
import app.feed.items.TruthStatusState
import app.chat.model.Identified as TimelineItem
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply as ReplyIntent
import com.torletor.core.ui.timeline.intent.TruthIntent.VisibleItemsChanged as VisibleItems
import app.lambdas.OverlayStateHelper.Companion as RelationshipApplier
import app.teltavia.TeltaViaResult
import app.paging2.LinkHeader
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.ui.timeline.state.StatusSort
import infobar.InfoBarController
import app.data.StatusCreatedEditedService
import ads.AdQueueManager
import timeline.TimelineRepository
import appstate.AppStateManager
import relationships.UserRelationshipsCache
import app.extension.toGroupViewData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support2.onFailure
import app.support2.onSuccess
import app.api.deferred.DeferredApiCall
import app.data.FeedUpdater
import errorkinds.ErrorKind
import app.feed.items.AdResultItem
import app.lambdas.OverlayStateHelper
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.errors.ResId
import app.errors.Str
import errormapping.ErrorMapper
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import app.result.ApiFailure
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors

/**
 * The state is replaced through copy on every change. The truth states inside it are mutable
 * objects whose sort, index and reply counts are set in place with apply and setters.
 */
class TruthDetailViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val appStateManager: AppStateManager,
    val interactors: TruthDetailViewModelInteractors,
    private val adQueueManager: AdQueueManager,
    private val statusApiService: StatusApi2,
    private val statusUpdateService: StatusEventEmitter,
    private val timelineRepository: TimelineRepository,
    savedStateHandle: SavedStateHandle,
    navHandler: NavHandler,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController
) : LegacyTimelineViewModel<DetailState, TruthDetailViewModelState>(videoManager, infoBarManager) {

    /**
     * Seeded with whatever relationships the caches hold at construction; the collectors in init
     * keep those two fields in step afterwards.
     */
    override val stateFlow = MutableStateFlow(
        TruthDetailViewModelState(
            // A missing status id shows an error and leaves the screen
            statusId = savedStateHandle.get<String>("statusId") ?: run {
                // The empty id returned below makes loadStatusAndThread and changeSort stop before
                // any request is made.
                infoBarManager.showError(null)
                navHandler.popBackStack()
                ""
            },
            slugOrGroupId = savedStateHandle.get<String>("slugOrGroupId") ?: "",
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            adScopeKey = sessionId
        )
    )

    /**
     * Paging links from the last ancestors answer; only the prev link is read, by
     * getAncestorsPrev, and each answer replaces the stored value.
     */
    private var ancestorsPage: LinkHeader? = null
    /**
     * Set only inside mapDescendants, so a refresh or sort change resets paging to the new first
     * page, and getDescendantsNext then follows its next link.
     */
    private var descendantsPage: LinkHeader? = null
    /**
     * Milliseconds of the last insert made by applyStatusEdit; while it is zero the 3000 ms window
     * in handleOtherStatusUpdates never holds a refetch back.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * Raised around the insert in applyStatusEdit and read by the delayed refetch in
     * handleOtherStatusUpdates.
     */
    private var isApplyingUpdate = false
    /**
     * Id-to-state index built by clearStatusIndex; it is only as current as its last rebuild, so
     * each lookup must follow a rebuild made after the latest list change.
     */
    private val statusById = mutableMapOf<String, TruthState>()
    /**
     * Maps a reply id to its parent id, only for indexed truths that reply to something;
     * findRootStatus walks it upward.
     */
    private val replyParentById = mutableMapOf<String, String>()

    /**
     * Set once any first-page ancestor is filtered out and never cleared here; while it is set,
     * submitReply navigates to the compose route instead of handling the reply in place.
     */
    private var isReplyingInline = false

    /**
     * Ids of the truths in the last visible-items report, replaced whole on each report.
     */
    private var visibleReplyIds = emptySet<String>()

    init {
        // Observe user relationship updates from cache
        launch {
            // Each emission replaces the user relationships in the state; overlays already on
            // existing truths are left as they are, and only truths readied later read the new
            // map.
            userRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(userRelationships = relationships) }
            }
        }

        // Same as above for group relationships.
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(groupRelationships = relationships) }
            }
        }

        // Logging out or switching account closes this screen: the host starts a new graph for
        // the session (this version's AppStateManager carries no logout/account events).

        // Started once the main thread is free: the DI component writes the base's injected members
        // (baseInteractors, which the answers reach) right after this constructor returns.
        launch(Dispatchers.Main) { loadStatusAndThread() }
        // Subscribed at once, so events can arrive before the first load has finished.
        subscribeStatusUpdates()

        // Observe statuses created or edited elsewhere in the app
        launch {
            // Each created or edited truth replaces any item with the same id in the ancestors,
            // the descendants and the detail. The replacement keeps that item's sort and gets
            // overlays reapplied.
            statusCreatedEditedService.statusFlow.collect { status ->
                val (ancestors, updatedAncestors) = stateFlow.value.ancestorList.replaceStatus(status)
                val (descendants, updatedDescendants) = stateFlow.value.descendantList.replaceStatus(status)
                // The thread's own truth is swapped too, so its edit (or new count) shows at once.
                val updatedDetail = listOfNotNull<TimelineItem>(stateFlow.value.statusDetail).replaceStatus(status).second
                // Only the replaced states are readied, so a truth not on screen starts no
                // relationship request here.
                updateStatusesFrom(updatedAncestors + updatedDescendants + updatedDetail)
                // updatedDetail is empty unless the detail itself was replaced; in that case its
                // first element becomes the new detail.
                stateFlow.update { it.copy(statusDetail = updatedDetail.firstOrNull() ?: it.statusDetail, ancestorList = ancestors, descendantList = descendants) }
                // A new reply to a truth of this thread (one posted from it comes back so) goes in
                // under its parent, whose count goes up, as a reply event puts it (NewReply).
                clearStatusIndex()
                // The index is rebuilt first so both lookups see the swap just made. An edited
                // truth is found under its own id and skips the insert, while a new truth whose
                // parent is shown passes. Example: a parent with 4 replies goes to 5, and the
                // NewReply event carries 5.
                val parent = status.inReplyToId?.let { findStatusById(it) }
                if (parent != null && findStatusById(status.id) == null) {
                    parent.setRepliesCount(parent.repliesCount() + 1)
                    applyReplyUpdate(StatusEvent.NewReply(parent.status.id, status.id, parent.repliesCount()))
                }
            }
        }
    }

    /**
     * Routes a new-reply event three ways. A reply to the focused truth is fetched and prepended.
     * A reply to a parent shown in the thread is fetched and placed right after that parent. A
     * reply to a parent not shown only has reply-count events applied to both lists and the
     * detail.
     */
    private fun applyReplyUpdate(update: StatusEvent.NewReply) {
        if (update.parentId == stateFlow.value.statusId) {
            // Reply to the focused status
            fetchAndInsertNewReply(
                newReplyId = update.replyId,
                childEmbedCount = update.repliesCount
            )
            return
        }
        // Ids come from truth items only, so ads and other item kinds in the lists can never match
        // a parent id.
        val descendantIds = stateFlow.value.descendantList
            .filterIsInstance<TruthState>()
            .map { it.status.id }
        val ancestorIds = stateFlow.value.ancestorList
            .filterIsInstance<TruthState>()
            .map { it.status.id }
        val isStatusInDescendants = descendantIds.contains(update.parentId)
        val isStatusInAncestors = ancestorIds.contains(update.parentId)
        if (!isStatusInDescendants && !isStatusInAncestors) {
            // Parent is not shown: only update the reply counts
            stateFlow.update { state ->
                val descendants = StatusUpdateApplier.apply(
                    StatusEvent.Reply(update.parentId, update.repliesCount),
                    state.descendantList
                )
                val ancestors = StatusUpdateApplier.apply(
                    StatusEvent.Reply(update.parentId, update.repliesCount),
                    state.ancestorList
                )
                // The detail is passed through the same applier as a one-item list; when that
                // yields nothing of truth type, the previous detail is kept.
                val statusDetail = state.statusDetail?.let {
                    StatusUpdateApplier.apply(
                        StatusEvent.Reply(update.parentId, update.repliesCount),
                        listOf(it)
                    ).firstOrNull() as? TruthState
                } ?: state.statusDetail
                state.copy(statusDetail = statusDetail, ancestorList = ancestors, descendantList = descendants)
            }
            return
        }
        // THREAD_REPLY: reply to a status shown in the thread
        fetchAndInsertThreadReply(
            newReplyId = update.replyId,
            updatedReplyId = update.parentId,
            childEmbedCount = update.repliesCount
        )
    }

    /**
     * Adds a new truth at the top of the descendants only when two things hold: its author is the
     * current account, and the truth it replies to is indexed and leads, through indexed parents,
     * to a root by the current account. In every other case the screen is left untouched.
     */
    private fun applyStatusEdit(update: StatusEvent.NewTruth) {
        val currentAuthorId = sessionManager.currentAccountId()
        val embeddedUserId = update.truth.status.account.id == currentAuthorId
        // Rebuild status index
        clearStatusIndex()
        val isInCurrentList = isStatusByCurrentUser(update.truth.status)
        if (embeddedUserId && isInCurrentList) {
            // The flag and lastUpdateTime let the delayed check in handleOtherStatusUpdates skip a
            // full descendants refetch for 3000 ms after this insert.
            isApplyingUpdate = true
            val truth = TruthStatusState(update.truth.status)
            RelationshipApplier.applyOverlayStates(truth, stateFlow.value.userRelationships, stateFlow.value.groupRelationships)
            addTruthStates(listOf(truth))
            updateStatusesFrom(listOf(truth))
            lastUpdateTime = System.currentTimeMillis()
            // The new truth goes first whatever the current sort.
            stateFlow.update { state ->
                state.copy(
                    descendantList = if (state.descendantList.isEmpty()) listOf(truth) else listOf(truth) + state.descendantList
                )
            }
            isApplyingUpdate = false
        }
    }

    /**
     * Reply counts for the focused truth start a delayed refetch of the descendants. Counts for a
     * truth that already has a loaded reply are dropped. Every other event goes through the
     * applier on both lists and the detail.
     */
    private fun handleOtherStatusUpdates(event: StatusEvent) {
        val isRepliesCountUpdate = event is StatusEvent.Reply
        if (isRepliesCountUpdate && event.statusId == stateFlow.value.statusId) {
            viewModelScope.launch {
                // The check below runs 50 ms after the event. Example: an insert at 10000 ms and
                // an event at 11200 ms give a difference of about 1250 ms, which is below 3000, so
                // nothing is refetched.
                delay(50)
                // Skip while a local update is applied or within 3 secs after it
                val timeDiff = System.currentTimeMillis() - lastUpdateTime
                if (!isApplyingUpdate && timeDiff >= 3000) {
                    // The event's replies count is passed as the index argument, and
                    // getDescendantsForNewReply sets it on the detail once the new list is in.
                    getDescendantsForNewReply(
                        stateFlow.value.statusId,
                        event.repliesCount
                    )
                }
            }
            return
        }
        if (isRepliesCountUpdate) {
            val descendants = stateFlow.value.descendantList.filterIsInstance<TruthState>()
            val statusId = event.statusId
            // Example: a count event for truth A, while some loaded descendant has inReplyToId A,
            // returns here, so neither list nor the detail sees the new count.
            if (descendants.any { it.status.inReplyToId == statusId }) {
                return
            }
        }
        stateFlow.update { state ->
            val descendants = StatusUpdateApplier.apply(event, state.descendantList)
            val ancestors = StatusUpdateApplier.apply(event, state.ancestorList)
            // Null once the truth itself is deleted: the screen then shows its tombstone.
            val statusDetail = state.statusDetail?.let {
                StatusUpdateApplier.apply(event, listOf(it)).firstOrNull() as? TruthState
            }
            state.copy(statusDetail = statusDetail, ancestorList = ancestors, descendantList = descendants)
        }
    }

    /**
     * True only when the truth replies to an indexed truth and the root that findRootStatus
     * reaches from it is by the current account. A top-level truth or an unindexed parent gives
     * false.
     */
    private fun isStatusByCurrentUser(newStatus: TruthStatus): Boolean {
        val currentAuthorId = sessionManager.currentAccountId()
        // Find the root status by traversing up the parent chain
        val parentStatusId = newStatus.inReplyToId ?: return false
        val currentStatus = findStatusById(parentStatusId) ?: return false
        val rootStatus = findRootStatus(currentStatus) ?: return false
        // Check if root author matches current author
        return rootStatus.status.account.id == currentAuthorId
    }

    /**
     * Follows replyParentById upward and returns the highest truth still in the index, never null.
     * The walk stops when the next parent is unindexed, already visited, or once more than 50 ids
     * are recorded, so it ends within 51 steps even on a cycle. Example: A replies to B, B to C,
     * and C is not indexed, so B is returned.
     */
    private fun findRootStatus(startTruth: TruthState): TruthState? {
        var currentTruth = startTruth
        val sanityChk = mutableSetOf<String>()
        while (replyParentById[currentTruth.status.id] != null) {
            val currentStatus = currentTruth.status
            val parentTruthId = replyParentById[currentStatus.id]!!

            if (sanityChk.contains(parentTruthId) || sanityChk.size > 50) {
                // Prevent infinite loop, break here and return the current status
                break
            }

            // Track visited status IDs
            sanityChk.add(currentStatus.id)

            // Stop at the last status that is still known
            currentTruth = findStatusById(parentTruthId) ?: break
        }
        return currentTruth
    }

    private fun findStatusById(id: String): TruthState? {
        return statusById[id]
    }

    /**
     * Rebuilds both maps from the detail, then the ancestors, then the descendants. A later entry
     * with the same id overwrites an earlier one, so a descendant copy wins over the detail.
     */
    private fun clearStatusIndex() {
        statusById.clear()
        replyParentById.clear()
        val items = listOfNotNull(stateFlow.value.statusDetail) +
            stateFlow.value.ancestorList.filterIsInstance<TruthState>() +
            stateFlow.value.descendantList.filterIsInstance<TruthState>()
        items.forEach { truth ->
            val status = truth.status
            statusById[status.id] = truth
            status.inReplyToId?.let { replyParentById[status.id] = it }
        }
    }

    /**
     * Loads the first ancestors page. Truths with a poll, or in a group whose slug contains
     * "prediction", are left out of the list and the repository write. All of them still update
     * the group cache and are readied.
     */
    private fun getAncestors(id: String) {
        launch {
            interactors.getTruthAncestors(id).onSuccess { a ->
                ancestorsPage = a.linkHeader
                val ancestors = a.truths.map { TruthStatusState(it) }
                ancestors.forEach { status ->
                    status.status.group?.let {
                        interactors.updateGroupCache.updateGroup(it.toGroupViewData())
                    }
                }
                val filteredAncestors = ancestors.filter { status ->
                    status.status.poll == null && status.status.group?.slug?.contains(
                        "prediction"
                    ) != true
                }
                // If any ancestors were filtered out, replies open the full composer
                if (filteredAncestors.size < ancestors.size) {
                    isReplyingInline = true
                }
                timelineRepository.upsertStatus(filteredAncestors)
                stateFlow.update { it.copy(ancestorList = filteredAncestors) }
                // (the groups were put in the group cache above; no group-name store in this version)
                // Receives the unfiltered ancestors, including those left out of ancestorList.
                updateStatusesFrom(ancestors)
                // Rebuilt after the state update so the index covers the new ancestors.
                clearStatusIndex()
            }
        }
    }

    /**
     * Replaces the descendants with the first page in the detail's sort, or the Trending key
     * before the detail has loaded. The LOADING or REFRESHING state set here blocks changeSort
     * until SUCCEEDED or FAILED is written.
     */
    private fun getDescendants(id: String, isRefreshing: Boolean = false) {
        val sort = stateFlow.value.statusDetail?.sort()?.key
            ?: StatusSort.Trending.key
        stateFlow.update {
            it.copy(
                descendantsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }
        launch {
            interactors.getTruthDescendants(id, sort).onSuccess { a ->
                val descendants = mapDescendants(a)
                val truthStates = descendants.filterIsInstance<TruthState>()
                updateStatusesFrom(truthStates)
                timelineRepository.upsertStatus(truthStates)
                stateFlow.update {
                    it.copy(
                        descendantList = descendants,
                        descendantsLoadingState = LoadingState.SUCCEEDED
                    )
                }
                // Schedule ads for the new items
                scheduleDescendantAds(a, descendants.size)
                clearStatusIndex()
            }.onFailure {
                // On failure the current list stays and only the loading state changes.
                stateFlow.update { state -> state.copy(descendantsLoadingState = LoadingState.FAILED) }
            }
        }
    }

    /**
     * Same refetch as getDescendants, but always marked REFRESHING and falling back to
     * currentSort. The index argument is written onto the detail after the new list is in place.
     */
    private fun getDescendantsForNewReply(id: String, index: Int) {
        val descendantsSort = stateFlow.value.statusDetail?.sort()?.key
            ?: stateFlow.value.currentSort.key
        stateFlow.update {
            it.copy(descendantsLoadingState = LoadingState.REFRESHING)
        }
        launch {
            interactors.getTruthDescendants(id, descendantsSort).onSuccess { a ->
                val descendants = mapDescendants(a)
                val truthStates = descendants.filterIsInstance<TruthState>()
                // The repository write runs in its own coroutine and is not awaited before the
                // state update.
                addTruthStates(truthStates)
                updateStatusesFrom(descendants.filterIsInstance<TruthState>())
                stateFlow.update {
                    it.copy(
                        descendantList = descendants,
                        descendantsLoadingState = LoadingState.SUCCEEDED
                    )
                }
                scheduleDescendantAds(a, descendants.size)
                stateFlow.update { state ->
                    state.copy(
                        statusDetail = state.statusDetail?.apply { setIndex(index) }
                    )
                }
                clearStatusIndex()
            }.onFailure {
                stateFlow.update { state -> state.copy(descendantsLoadingState = LoadingState.FAILED) }
            }
        }
    }

    /**
     * Readies fetched statuses for the screen: overlays from the relationships known so far, the
     * authors' relationships asked for (the cache's flow brings them into the state), the views
     * counted.
     */
    private fun updateStatusesFrom(truths: List<TruthState>) {
        truths.forEach {
            // Overlays use the relationships in the state at call time; authors fetched below only
            // reach the state through the cache flow.
            RelationshipApplier.applyOverlayStates(it, stateFlow.value.userRelationships, stateFlow.value.groupRelationships)
        }
        // Authors are de-duplicated; for example, five replies from two accounts ask for two
        // relationships.
        val authorIds = truths.map { it.status.account.id }.distinct()
        // An empty list sends no request.
        if (authorIds.isNotEmpty()) launch { interactors.getUserRelationships(authorIds) }
        // Counted on the main thread: a first answer can arrive (on an IO thread) before the
        // factory has set the injected members the count uses.
        launch { onTruthsViewed(truths) }
    }

    /**
     * The write is launched, not awaited, so callers continue before it completes.
     */
    private fun addTruthStates(truthStates: List<TruthState>) {
        launch {
            timelineRepository.upsertStatus(truthStates)
        }
    }

    /**
     * As a side effect, stores the answer's link header as the descendants page, so every caller
     * also moves or resets the paging position.
     */
    private fun mapDescendants(truthDescendants: TeltaViaResult): List<TimelineItem> {
        descendantsPage = truthDescendants.linkHeader
        return truthDescendants.truths.map { TruthStatusState(it) }
    }

    // Swaps the matching status for a fresh state; returns the new list and the replaced states
    private fun List<TimelineItem>.replaceStatus(
        status: TruthStatus
    ): Pair<List<TimelineItem>, List<TruthStatusState>> {
        val replaced = mutableListOf<TruthStatusState>()
        val items = map { item ->
            if (item is TruthState && item.status.id == status.id) {
                val updated = TruthStatusState(status)
                // The old item's sort carries over to the fresh state.
                updated.setSort(item.sort())
                RelationshipApplier.applyOverlayStates(updated, stateFlow.value.userRelationships, stateFlow.value.groupRelationships)
                replaced.add(updated)
                updated
            } else {
                item
            }
        }
        return Pair(items, replaced)
    }

    /**
     * Asks the ad queue for ads at the answer's indexes, limited by baseSize, then inserts each ad
     * at its index plus offset. Inserts go one by one into the growing list, so each one shifts
     * those after it, and a position past the end is skipped. Example: offset 20 and index 3 give
     * position 23, which is used only if the list holds at least 23 items.
     */
    private fun scheduleDescendantAds(truths: TeltaViaResult, baseSize: Int, offset: Int = 0) {
        // No index list, or an empty one, means no ad request.
        val indexes = truths.adIndexes ?: return
        if (indexes.isEmpty()) return
        viewModelScope.launch {
            val adItems = adQueueManager.fetchAdsForIndexes(
                adIndexes = indexes,
                zone = truths.adZone,
                maxListSize = baseSize
            )
            if (adItems.isNotEmpty()) {
                // Positions are counted against the list as it stands when the ads arrive, not
                // when they were requested.
                stateFlow.update { state ->
                    val items = state.descendantList.toMutableList()
                    adItems.forEach { (index, adItem) ->
                        val position = index + offset
                        if (position <= items.size) {
                            items.add(position, adItem)
                        }
                    }
                    state.copy(descendantList = items)
                }
            }
        }
    }

    /**
     * Fetches a new reply to the focused truth, prepends it to the descendants and sets the
     * detail's index to the event's replies count. Any failure only shows a generic error.
     */
    private fun fetchAndInsertNewReply(newReplyId: String, childEmbedCount: Int) {
        ApiCalls.apiCalls(this) {
            onError { infoBarManager.showError(null) }
            val newReplyStatus by callAsync { statusApiService.pinStatus(newReplyId) } // GET /api/v2/statuses/{id}
            onSuccess {
                val reply = TruthStatusState(newReplyStatus)
                updateStatusesFrom(listOf(reply))
                stateFlow.update { state ->
                    state.copy(
                        statusDetail = state.statusDetail?.apply {
                            setIndex(childEmbedCount)
                        },
                        descendantList = listOf(reply) + state.descendantList
                    )
                }
                clearStatusIndex()
            }
        }
    }

    /**
     * Fetches a reply to a truth shown in the thread, applies the parent's new count and inserts
     * the reply right after the parent. Example: a parent at position 4 puts the reply at 5; a
     * parent that is not found gives -1, so the reply goes first.
     */
    private fun fetchAndInsertThreadReply(
        newReplyId: String,
        updatedReplyId: String,
        childEmbedCount: Int
    ) {
        ApiCalls.apiCalls(this) {
            onError { infoBarManager.showError(null) }
            val newReplyStatus by callAsync { statusApiService.pinStatus(newReplyId) } // GET /api/v2/statuses/{id}
            onSuccess {
                val reply = TruthStatusState(newReplyStatus)
                updateStatusesFrom(listOf(reply))
                stateFlow.update { state ->
                    val items = StatusUpdateApplier.apply(
                        StatusEvent.Reply(updatedReplyId, childEmbedCount),
                        state.descendantList
                    ).toMutableList()
                    val parentIndex = items.indexOfFirst {
                        it is TruthState && it.status.id == updatedReplyId
                    }
                    items.add(parentIndex + 1, reply)
                    state.copy(descendantList = items)
                }
                clearStatusIndex()
            }
        }
    }

    private fun getStatusDetails(statusId: String, slugOrGroupId: String) {
        // LOADING is set before the request and switches to SUCCEEDED only on success.
        stateFlow.update { it.copy(loadingState = LoadingState.LOADING) }
        ApiCalls.apiCalls(this) {
            onError { infoBarManager.showError(null) }
            val status by callAsync { statusApiService.pinStatus(statusId) } // GET /api/v2/statuses/{id}
            onSuccess {
                val truth = TruthStatusState(status)
                updateStatusesFrom(listOf(truth))
                stateFlow.update { it.copy(loadingState = LoadingState.SUCCEEDED, statusDetail = truth) }
                clearStatusIndex()
            }
        }
    }

    /**
     * The three requests start together and each writes its own part of the state, so they can
     * finish in any order.
     */
    fun loadStatusAndThread() {
        if (stateFlow.value.statusId.isBlank()) return
        getStatusDetails(stateFlow.value.statusId, stateFlow.value.slugOrGroupId)
        getAncestors(stateFlow.value.statusId)
        getDescendants(stateFlow.value.statusId, false)
    }

    /**
     * Sort events change the sort only when they name the focused truth; every other kind not
     * matched above falls through to handleOtherStatusUpdates.
     */
    fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.statusEvents.collect { event ->
                when (event) {
                    is StatusEvent.NewReply -> applyReplyUpdate(event)
                    is StatusEvent.NewTruth -> applyStatusEdit(event)
                    is StatusEvent.Sorted -> if (event.statusId == stateFlow.value.statusId) changeSort(event.sort)
                    else -> handleOtherStatusUpdates(event)
                }
            }
        }
    }

    /**
     * Loads the previous ancestors page from the stored prev link and puts it above the current
     * ones; without a link nothing happens. Unlike the first page, these are neither filtered nor
     * written to the repository.
     */
    fun getAncestorsPrev() {
        val prevUrl = ancestorsPage?.prev ?: return
        ApiCalls.apiCalls(this) {
            onError { infoBarManager.showError(null) }
            val ancestorsResult by callAsync { statusApiService.getStatusContext(prevUrl) }
            onSuccess {
                ancestorsPage = ancestorsResult.linkHeader
                val ancestors = ancestorsResult.truths.map { TruthStatusState(it) }
                updateStatusesFrom(ancestors)
                stateFlow.update { it.copy(ancestorList = ancestors + it.ancestorList) }
                clearStatusIndex()
            }
        }
    }

    /**
     * Appends the next descendants page; without a next link nothing happens. The list size before
     * the append serves as the ad offset, so page-relative ad indexes land inside the appended
     * part.
     */
    fun getDescendantsNext() {
        val nextUrl = descendantsPage?.next ?: return
        ApiCalls.apiCalls(this) {
            onError { infoBarManager.showError(null) }
            val b = call { statusApiService.reportStatus(nextUrl) }
            val items = mapDescendants(b)
            onSuccess {
                val offset = stateFlow.value.descendantList.size
                updateStatusesFrom(items.filterIsInstance<TruthState>())
                stateFlow.update { it.copy(descendantList = it.descendantList + items) }
                scheduleDescendantAds(b, items.size, offset)
                clearStatusIndex()
            }
        }
    }

    /**
     * showScrollToStatus is true only when neither the focused truth nor any ancestor is among the
     * visible items. Example: scrolled deep into the replies, both are absent, so it turns true.
     */
    fun handleVisibleItemsChanged(visibleItems: VisibleItems) {
        onVisibleItemsChanged(visibleItems)
        val visibleTruths = visibleItems.items
            .map { it.item }
            .filterIsInstance<TruthState>()
        val state = stateFlow.value
        val ancestorIds = state.ancestorList
            .filterIsInstance<TruthState>()
            .map { it.status.id }
            .toSet()
        val focusedId = state.statusDetail?.status?.id
        val isFocusedVisible = visibleTruths.any { it.status.id == focusedId }
        val isAncestorVisible = visibleTruths.any { ancestorIds.contains(it.status.id) }
        visibleReplyIds = visibleTruths.map { it.status.id }.toSet()
        stateFlow.update {
            it.copy(showScrollToStatus = !isFocusedVisible && !isAncestorVisible)
        }
    }

    fun submitReply(replyIntent: ReplyIntent) {
        if (isReplyingInline) {
            navHandler.navigateTo(
                GaltaNexDestinations.ComposeWithBodyRoute(
                    replyToId = replyIntent.statusId
                ),
                null
            )
            return
        }
        handleReplyIntent(replyIntent)
    }

    /**
     * Does nothing when the sort is unchanged or the descendants are loading or refreshing.
     * Otherwise the new sort is set on the detail and on the repository's copy before currentSort
     * changes and the first page is fetched again.
     */
    fun changeSort(newSort: StatusSort) {
        val loadingState = stateFlow.value.descendantsLoadingState
        val isSorting = loadingState == LoadingState.LOADING || loadingState == LoadingState.REFRESHING

        val statusId = stateFlow.value.statusId
        if (stateFlow.value.currentSort == newSort || isSorting) return

        stateFlow.value.statusDetail?.setSort(newSort)
        // The sort sheet reads the sort from the repository's copy of the truth.
        (timelineRepository.getStatus(statusId) as? TruthStatusState)?.setSort(newSort)
        stateFlow.update { it.copy(currentSort = newSort) }
        // With a blank id the sort is still stored, but nothing is fetched.
        if (statusId.isBlank()) return
        getDescendants(statusId, false)
    }


    private inner class AncestorsFetcher(
        private val ids: List<String>
    ) {
        suspend operator fun invoke() {
            interactors.getUserRelationships(ids.distinct())
        }
    }

    private inner class AncestorsPrevFetcher(
        private val ids: List<String>
    ) {
        suspend operator fun invoke() {
            interactors.getUserRelationships(ids.distinct())
        }
    }

    private inner class ThreadReplyStatusFetcher(
        private val replyId: String
    ) {
        suspend operator fun invoke(): ApiFlow<TruthStatus> = statusApiService.pinStatus(replyId) // GET /api/v2/statuses/{id}
    }

    private inner class ThreadReplyErrorHandler {
        suspend operator fun invoke(b: ApiResponse.Error) {
            val baseError = b.error
            val errorKeys = baseError.baseErrorKeys("baseError")
            val previouslyFetchedErrors = mutableSetOf<ErrorCode>()
            val infoBar = infoBarManager
            when (baseError) {
                is TruthErrors ->
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors
                            .firstOrNull { error ->
                                error.errorField !in errorKeys && error.errorCode !in previouslyFetchedErrors
                            }?.let { error -> infoBar.showMessage(ErrorMapper.map(error)) }
                    } else infoBar.showMessage(null)

                is ExceptionError ->
                    infoBar.showMessage(baseError.exception.message?.let { Str(it) })

                is GenericError ->
                    infoBar.showMessage(Str(baseError.message))

                is FileTooLargeError -> baseError.sizeBytes
                    .let { sizeBytes ->
                        val megabytes = sizeBytes / 1024 / 1024
                        infoBar.showMessage(
                            ResId(
                                resId = ErrorKind.fileTooLarge,
                                param = megabytes.toString()
                            )
                        )
                    }

                is RateLimitError ->
                    infoBar.showMessage(
                        ResId(
                            resId = ErrorKind.rateLimited,
                            param = baseError.retryAfter.toString()
                        )
                    )

                is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
                is MFAChallengeError, is NewDeviceDetectedError -> infoBar.showMessage(null)
            }
        }
    }

    private inner class AncestorsPrevErrorHandler {
        suspend operator fun invoke(b: ApiResponse.Error) {
            val baseError = b.error
            val errorKeys = baseError.baseErrorKeys("baseError")
            val previouslyFetchedErrors = mutableSetOf<ErrorCode>()
            val infoBar = infoBarManager

            when (baseError) {
                is TruthErrors ->
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors
                            .firstOrNull { error ->
                                error.errorField !in errorKeys && error.errorCode !in previouslyFetchedErrors
                            }?.let { error -> infoBar.showMessage(ErrorMapper.map(error)) }
                    } else infoBar.showMessage(null)

                is ExceptionError ->
                    infoBar.showMessage(baseError.exception.message?.let { Str(it) })

                is GenericError ->
                    infoBar.showMessage(Str(baseError.message))

                is FileTooLargeError -> baseError.sizeBytes
                    .let { sizeBytes ->
                        val megabytes = sizeBytes / 1024 / 1024
                        infoBar.showMessage(
                            ResId(
                                resId = ErrorKind.fileTooLarge,
                                param = megabytes.toString()
                            )
                        )
                    }

                is RateLimitError ->
                    infoBar.showMessage(
                        ResId(
                            resId = ErrorKind.rateLimited,
                            param = baseError.retryAfter.toString()
                        )
                    )

                is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther,
                is MFAChallengeError, is NewDeviceDetectedError -> infoBar.showMessage(null)
            }
        }
    }

    private inner class ThreadReplyInserter(
        private val replyId: String,
        private val apiCalls: ApiCalls,
        private val deferred: DeferredApiCall<TruthStatus>,
        private val repliesCount: Int
    ) {
        suspend operator fun invoke() {
            val stateFlow = stateFlow
            val repliedTo: String? = stateFlow.value.statusDetail?.status?.account?.id

            // Whether the new reply was written by the author of the detailed status
            val isRepliedToUser = repliedTo == deferred.deferred.await().account.id
            // Whether the replied-to status is part of the descendant list
            val repliedToInDescendants = stateFlow.value.descendantList
                .filterIsInstance<AdResultItem>()
                .any { it.status.id == replyId }

            if (isRepliedToUser && repliedToInDescendants) {
                val newStatus = AdResultItem(status = deferred.deferred.await())
                OverlayStateHelper.applyOverlayStates(
                    status = newStatus,
                    userRelationships = stateFlow.value.userRelationships,
                    groupRelationships = stateFlow.value.groupRelationships
                )
                timelineRepository.upsertStatus(listOf(newStatus))
                updateStatusesFrom(listOf(newStatus))
                // Whether the replies under the replied-to status are currently shown
                val replyIsVisible = replyId in visibleReplyIds

                stateFlow.update {
                    val newState = when (replyIsVisible) {
                        true -> {
                            val list = it.descendantList
                            val index = list.indexOfFirst { status -> status is AdResultItem && status.status.id == replyId }
                            when {
                                index < 0 -> listOf(newStatus) + list
                                index >= list.size - 1 -> list + listOf(newStatus)
                                // Put the new reply directly under its parent
                                else -> list.take(index + 1) + listOf(newStatus) + list.drop(index + 1)
                            }
                        }

                        false -> listOf(newStatus) + it.descendantList
                    }
                        .map { newStatus ->
                            when {
                                newStatus !is AdResultItem -> newStatus
                                else -> {
                                    if (newStatus.status.id == replyId) newStatus.apply { setIndex(repliesCount) }
                                    else newStatus
                                }
                            }
                        }
                    it.copy(
                        descendantList = newState
                    )
                }
            } else {
                // Otherwise only update the replied-to status in the existing lists
                stateFlow.update { state ->
                    state.copy(
                        descendantList = FeedUpdater.apply(StatusEvent.Reply(statusId = replyId, repliesCount = repliesCount), state.descendantList),
                        ancestorList = FeedUpdater.apply(StatusEvent.Reply(statusId = replyId, repliesCount = repliesCount), state.ancestorList),
                        statusDetail = state.statusDetail?.apply {
                            if (status.id == replyId) setIndex(repliesCount)
                        }
                    )
                }
            }
        }
    }
}

/**
 * The fields of this failure's errors that name the request as a whole ([key], e.g. "baseError")
 * rather than one of its inputs; a failure without an error list has none.
 */
private fun ApiFailure.baseErrorKeys(key: String): Set<ErrorField> =
    (this as? TruthErrors)?.errors.orEmpty().map { it.errorField }.filter { it.name.equals(key, ignoreCase = true) }.toSet()
