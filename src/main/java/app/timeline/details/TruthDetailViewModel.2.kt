package app.timeline.details

import app.navigation.routes.GaltaNexDestinations
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.LegacyTimelineViewModel
import app.data.StatusEventEmitter
import app.data.StatusEvent
import app.data.StatusUpdateApplier
import app.navhost.NavHandler
import app.status.StatusApi2
import app.video.player.VideoPlayerManager
import app.groups.GroupRelationshipStore
import app.feed.items.TruthState
import app.feed.items.TruthStatusState
import app.feed.list.TimelineItem
import com.torletor.core.ui.timeline.intent.TruthIntent.Reply as ReplyIntent
import app.feed.actions.VisibleItems
import app.feed.relationships.RelationshipApplier
import app.teltavia.TeltaViaResult
import app.paging2.LinkHeader
import app.navigation.args.SavedStateArgs
import app.appstate.AccountChangeEvent
import app.appstate.LogoutEvent
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.ui.timeline.state.StatusSort
import infobar.InfoBarController
import app.data.StatusCreatedEditedService
import ads.AdQueueManager
import timeline.TimelineRepository
import app.app.api.AppStateManager
import relationships.UserRelationshipsCache
import app.app.extension.groupNamesOf
import app.app.extension.toGroupViewData
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TruthDetailViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    val appStateManager: AppStateManager,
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

    override val uiState = MutableStateFlow(
        TruthDetailViewModelState(
            // A missing status id shows an error and leaves the screen
            statusId = SavedStateArgs.withDefault(savedStateHandle) {
                infoBarManager.showError(null)
                navHandler.popBackStack()
                ""
            }.argument<String>("statusId"),
            slugOrGroupId = savedStateHandle.get<String>("slugOrGroupId") ?: "",
            userRelationships = userRelationshipsCache.flow.value,
            groupRelationships = groupRelationshipsCache.flow.value,
            timelineId = timelineId()
        )
    )

    private var ancestorsPage: LinkHeader? = null
    private var descendantsPage: LinkHeader? = null
    /**
     * Stays 0 until the first local insert, so the 3-second check in handleOtherStatusUpdates
     * passes from the start.
     */
    private var lastUpdateTime: Long = 0L
    /**
     * True only while applyStatusEdit inserts a status. handleOtherStatusUpdates skips its reply
     * refetch while this is set.
     */
    private var isApplyingUpdate = false
    /**
     * Built by clearStatusIndex from the detail, ancestors and descendants. It is stale after any
     * list change until that rebuild runs.
     */
    private val statusById = mutableMapOf<String, TruthState>()
    /**
     * Maps a status id to its inReplyToId. Only statuses that have a parent get an entry.
     */
    private val replyParentById = mutableMapOf<String, String>()

    private var isReplyingInline = false

    private var visibleReplyIds = emptySet<String>()

    init {
        // Observe user relationship updates from cache
        launch {
            userRelationshipsCache.flow.collect { relationships ->
                uiState.update { it.copy(userRelationships = relationships) }
            }
        }

        launch {
            groupRelationshipsCache.flow.collect { relationships ->
                uiState.update { it.copy(groupRelationships = relationships) }
            }
        }

        // Logging out or switching account closes this screen.
        launch {
            appStateManager.onEvent(LogoutEvent) {
                navHandler.popBackStack()
            }
        }

        launch {
            appStateManager.onEvent(AccountChangeEvent) {
                navHandler.popBackStack()
            }
        }

        loadStatusAndThread()
        subscribeStatusUpdates()

        // Observe statuses created or edited elsewhere in the app
        launch {
            // Both lists are swapped, the statuses updated, and only then is the state written, so
            // the UI sees the final lists in one update.
            statusCreatedEditedService.statusEvents().collect { status ->
                val (ancestors, updatedAncestors) = uiState.value.ancestorList.replaceStatus(status)
                val (descendants, updatedDescendants) = uiState.value.descendantList.replaceStatus(status)
                updateStatusesFrom(updatedAncestors + updatedDescendants)
                uiState.update { it.copy(ancestorList = ancestors, descendantList = descendants) }
            }
        }
    }

    private fun applyReplyUpdate(update: StatusEvent.ReplyPosted) {
        // A reply to the focused status is fetched and prepended to the descendants.
        if (update.parentId == uiState.value.statusId) {
            // Reply to the focused status
            fetchAndInsertNewReply(
                newReplyId = update.replyId,
                childEmbedCount = update.repliesCount
            )
            return
        }
        // Each TruthState here is cast to TruthStatusState, and the cast throws for any other
        // kind.
        val descendantIds = uiState.value.descendantList
            .filterIsInstance<TruthState>()
            .map { (it as TruthStatusState).status.id }
        val ancestorIds = uiState.value.ancestorList
            .filterIsInstance<TruthState>()
            .map { (it as TruthStatusState).status.id }
        val isStatusInDescendants = descendantIds.contains(update.parentId)
        val isStatusInAncestors = ancestorIds.contains(update.parentId)
        // The parent is in neither list, so counts are patched in the detail, ancestors and
        // descendants without fetching the reply.
        if (!isStatusInDescendants && !isStatusInAncestors) {
            // Parent is not shown: only update the reply counts
            uiState.update { state ->
                val descendants = StatusUpdateApplier.apply(
                    StatusEvent.RepliesCountUpdated(update.parentId, update.repliesCount),
                    state.descendantList
                )
                val ancestors = StatusUpdateApplier.apply(
                    StatusEvent.RepliesCountUpdated(update.parentId, update.repliesCount),
                    state.ancestorList
                )
                // Falls back to the old detail when the applier returns no TruthState.
                val statusDetail = state.statusDetail?.let {
                    StatusUpdateApplier.apply(
                        StatusEvent.RepliesCountUpdated(update.parentId, update.repliesCount),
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

    private fun applyStatusEdit(update: StatusEvent.Posted) {
        val currentAuthorId = accountStore.currentUserId()
        val embeddedUserId = (update.truth as TruthStatusState).status.user.userId == currentAuthorId
        // Rebuild status index
        clearStatusIndex()
        val isInCurrentList = isStatusByCurrentUser((update.truth as TruthStatusState).status)
        // Inserts only when the posted status is by the current user and the root of the thread it
        // replies to is also theirs. A status with no inReplyToId, or whose parent is not loaded,
        // is ignored.
        if (embeddedUserId && isInCurrentList) {
            isApplyingUpdate = true
            val truth = TruthStatusState((update.truth as TruthStatusState).status)
            RelationshipApplier.apply(truth, uiState.value.userRelationships, uiState.value.groupRelationships)
            addTruthStates(listOf(truth))
            updateStatusesFrom(listOf(truth))
            lastUpdateTime = System.currentTimeMillis()
            uiState.update { state ->
                state.copy(
                    descendantList = if (state.descendantList.isEmpty()) listOf(truth) else listOf(truth) + state.descendantList
                )
            }
            isApplyingUpdate = false
        }
    }

    private fun handleOtherStatusUpdates(event: StatusEvent) {
        val isRepliesCountUpdate = event is StatusEvent.RepliesCountUpdated
        // A new reply count on the focused status makes the whole descendant list refetch. The new
        // count becomes the index passed to setIndex.
        if (isRepliesCountUpdate && (event as StatusEvent.RepliesCountUpdated).statusId == uiState.value.statusId) {
            viewModelScope.launch {
                // The short delay lets a local insert that starts at the same moment set
                // isApplyingUpdate before the check.
                delay(50)
                // Skip while a local update is applied or within 3 secs after it
                val timeDiff = System.currentTimeMillis() - lastUpdateTime
                // Example: with a local insert at time t, an event at t+2000 ms is skipped and one
                // at t+3000 ms refetches.
                if (!isApplyingUpdate && timeDiff >= 3000) {
                    getDescendantsForNewReply(
                        uiState.value.statusId,
                        event.repliesCount
                    )
                }
            }
            return
        }
        if (isRepliesCountUpdate) {
            val descendants = uiState.value.descendantList.filterIsInstance<TruthState>()
            val statusId = (event as StatusEvent.RepliesCountUpdated).statusId
            // The event is dropped, and no counts change, when a loaded descendant replies to that
            // status.
            if (descendants.any { (it as TruthStatusState).status.inReplyToId == statusId }) {
                return
            }
        }
        uiState.update { state ->
            val descendants = StatusUpdateApplier.apply(event, state.descendantList)
            val ancestors = StatusUpdateApplier.apply(event, state.ancestorList)
            val statusDetail = state.statusDetail?.let {
                StatusUpdateApplier.apply(event, listOf(it)).firstOrNull() as? TruthState
            } ?: state.statusDetail
            state.copy(statusDetail = statusDetail, ancestorList = ancestors, descendantList = descendants)
        }
    }

    private fun isStatusByCurrentUser(newStatus: TruthStatus): Boolean {
        val currentAuthorId = accountStore.currentUserId()
        // Find the root status by traversing up the parent chain
        val parentStatusId = newStatus.inReplyToId ?: return false
        val currentStatus = findStatusById(parentStatusId) ?: return false
        val rootStatus = findRootStatus(currentStatus) ?: return false
        // Check if root author matches current author
        return (rootStatus as TruthStatusState).status.user?.userId == currentAuthorId
    }

    private fun findRootStatus(startTruth: TruthState): TruthState? {
        var currentTruth = startTruth
        val sanityChk = mutableSetOf<String>()
        // Walks up the reply chain. It stops when a status has no parent, when the parent is not
        // loaded, when a parent repeats, or after 51 steps. Example: for C→B→A with all three
        // loaded it returns A; if B is not loaded it returns C.
        while (replyParentById[(currentTruth as TruthStatusState).status.id] != null) {
            val currentStatus = (currentTruth as TruthStatusState).status
            val parentTruthId = replyParentById[currentStatus.id]!!

            // The visited set is checked before the current id is added. For a loop A→B→A starting
            // at A, the walk moves to B, finds A already visited, and returns B.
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

    private fun clearStatusIndex() {
        statusById.clear()
        replyParentById.clear()
        val items = listOfNotNull(uiState.value.statusDetail) +
            uiState.value.ancestorList.filterIsInstance<TruthState>() +
            uiState.value.descendantList.filterIsInstance<TruthState>()
        items.forEach { truth ->
            val status = (truth as TruthStatusState).status
            statusById[status.id] = truth
            status.inReplyToId?.let { replyParentById[status.id] = it }
        }
    }

    private fun getAncestors(id: String) {
        launch {
            interactors.getTruthAncestors(id).onSuccess { a ->
                ancestorsPage = a.linkHeader
                val ancestors = a.truths.map { TruthStatusState(it) }
                ancestors.forEach { status ->
                    status.status.group?.let {
                        interactors.groupStore.upsert(it.toGroupViewData())
                    }
                }
                // Ancestors with a poll, or in a group whose slug contains "prediction", are left
                // out of the shown list. Their groups are still upserted above.
                val filteredAncestors = ancestors.filter { status ->
                    status.status.poll == null && status.status.group?.slug?.contains(
                        "prediction"
                    ) != true
                }
                // If any ancestors were filtered out, replies open the full composer
                if (filteredAncestors.size < ancestors.size) {
                    // Once set, this flag is never cleared by this class. From then on,
                    // submitReply opens the composer screen instead of openReply.
                    isReplyingInline = true
                }
                timelineRepository.upsertStatus(filteredAncestors)
                uiState.update { it.copy(ancestorList = filteredAncestors) }
                val groupNames = groupNamesOf(a.truths)
                launch {
                    appStateManager.updateNames(data = groupNames)
                }
                // Receives the unfiltered ancestors, including those left out of ancestorList.
                updateStatusesFrom(ancestors)
                clearStatusIndex()
            }
        }
    }

    private fun getDescendants(id: String, isRefreshing: Boolean = false) {
        // Uses the detail's own sort. While the detail has not loaded yet, Trending is used.
        val sort = uiState.value.statusDetail?.let { (it as TruthStatusState).sort() }?.key
            ?: StatusSort.Trending.key
        uiState.update {
            it.copy(
                descendantsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }
        launch {
            interactors.getTruthDescendants(id, sort).onSuccess { a ->
                val descendants = mapDescendants(a)
                val truthStates = descendants.filterIsInstance<TruthState>()
                val groupNames = groupNamesOf(truthStates.map { (it as TruthStatusState).status })
                launch {
                    appStateManager.updateNames(data = groupNames)
                }
                updateStatusesFrom(truthStates)
                timelineRepository.upsertStatus(descendants)
                uiState.update {
                    it.copy(
                        descendantList = descendants,
                        descendantsLoadingState = LoadingState.SUCCEEDED
                    )
                }
                // Schedule ads for the new items
                scheduleDescendantAds(a, descendants.size)
                clearStatusIndex()
            }
        }
    }

    private fun getDescendantsForNewReply(id: String, index: Int) {
        // Falls back to currentSort here, not Trending as getDescendants does.
        val descendantsSort = uiState.value.statusDetail?.let { (it as TruthStatusState).sort() }?.key
            ?: uiState.value.currentSort.key
        uiState.update {
            it.copy(descendantsLoadingState = LoadingState.REFRESHING)
        }
        launch {
            interactors.getTruthDescendants(id, descendantsSort).onSuccess { a ->
                val descendants = mapDescendants(a)
                val truthStates = descendants.filterIsInstance<TruthState>()
                addTruthStates(truthStates)
                updateStatusesFrom(descendants.filterIsInstance<TruthState>())
                uiState.update {
                    it.copy(
                        descendantList = descendants,
                        descendantsLoadingState = LoadingState.SUCCEEDED
                    )
                }
                scheduleDescendantAds(a, descendants.size)
                // Runs after the list is replaced. The index is the replies count from the
                // triggering event.
                uiState.update { state ->
                    state.copy(
                        statusDetail = state.statusDetail?.apply { (this as TruthStatusState).setIndex(index) }
                    )
                }
                clearStatusIndex()
            }
        }
    }

    private fun addTruthStates(truthStates: List<TruthState>) {
        launch {
            interactors.addTruthStates(truthStates)
        }
    }

    private fun mapDescendants(truthDescendants: TeltaViaResult): List<TimelineItem> {
        // Side effect: this stores the cursor that getDescendantsNext follows. Calling it moves
        // paging forward even if the items are then discarded.
        descendantsPage = truthDescendants.linkHeader
        return truthDescendants.truths.map { TruthStatusState(it) }
    }

    // Swaps the matching status for a fresh state; returns the new list and the replaced states
    private fun List<TimelineItem>.replaceStatus(
        status: TruthStatus
    ): Pair<List<TimelineItem>, List<TruthStatusState>> {
        val replaced = mutableListOf<TruthStatusState>()
        val items = map { item ->
            if (item is TruthState && (item as TruthStatusState).status.id == status.id) {
                val updated = TruthStatusState(status)
                // Keeps the replaced item's sort, so a refreshed status does not reset the chosen
                // sort.
                updated.setSort(item.sort())
                RelationshipApplier.apply(updated, uiState.value.userRelationships, uiState.value.groupRelationships)
                replaced.add(updated)
                updated
            } else {
                item
            }
        }
        return Pair(items, replaced)
    }

    private fun scheduleDescendantAds(truths: TeltaViaResult, baseSize: Int, offset: Int = 0) {
        // Null or empty ad positions mean no ad request is made.
        val indexes = truths.adIndexes ?: return
        if (indexes.isEmpty()) return
        viewModelScope.launch {
            val adItems = adQueueManager.fetchAdsForIndexes(
                positions = indexes,
                adZone = truths.adZone,
                baseSize = baseSize
            )
            if (adItems.isNotEmpty()) {
                uiState.update { state ->
                    val items = state.descendantList.toMutableList()
                    adItems.forEach { (index, adItem) ->
                        val position = index + offset
                        // Position equal to the size appends to the end. Positions past the end
                        // are dropped. Each insert shifts the items after it, including where
                        // later ads land.
                        if (position <= items.size) {
                            items.add(position, adItem)
                        }
                    }
                    state.copy(descendantList = items)
                }
            }
        }
    }

    private fun fetchAndInsertNewReply(newReplyId: String, childEmbedCount: Int) {
        ApiCalls.launch(this) {
            onError { infoBarManager.showError(null) }
            val newReplyStatus by deferredCall { statusApiService.getStatus(newReplyId) }
            onSuccess {
                val reply = TruthStatusState(newReplyStatus)
                updateStatusesFrom(listOf(reply))
                uiState.update { state ->
                    state.copy(
                        statusDetail = state.statusDetail?.apply {
                            (this as TruthStatusState).setIndex(childEmbedCount)
                        },
                        descendantList = listOf(reply) + state.descendantList
                    )
                }
                clearStatusIndex()
            }
        }
    }

    private fun fetchAndInsertThreadReply(
        newReplyId: String,
        updatedReplyId: String,
        childEmbedCount: Int
    ) {
        ApiCalls.launch(this) {
            onError { infoBarManager.showError(null) }
            val newReplyStatus by deferredCall { statusApiService.getStatus(newReplyId) }
            onSuccess {
                val reply = TruthStatusState(newReplyStatus)
                updateStatusesFrom(listOf(reply))
                uiState.update { state ->
                    val items = StatusUpdateApplier.apply(
                        StatusEvent.RepliesCountUpdated(updatedReplyId, childEmbedCount),
                        state.descendantList
                    ).toMutableList()
                    // Gives -1 when the parent is not among the descendants, for example when it
                    // is an ancestor. The reply then lands at index 0.
                    val parentIndex = items.indexOfFirst {
                        it is TruthState && (it as TruthStatusState).status.id == updatedReplyId
                    }
                    // Example: a parent at index 4 gets the reply at index 5, directly under it.
                    items.add(parentIndex + 1, reply)
                    state.copy(descendantList = items)
                }
                clearStatusIndex()
            }
        }
    }

    private fun getStatusDetails(statusId: String, slugOrGroupId: String) {
        uiState.update { it.copy(loadingState = LoadingState.LOADING) }
        ApiCalls.launch(this) {
            onError { infoBarManager.showError(null) }
            val status by deferredCall { statusApiService.getStatus(statusId) }
            onSuccess {
                val truth = TruthStatusState(status)
                updateStatusesFrom(listOf(truth))
                uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, statusDetail = truth) }
                clearStatusIndex()
            }
        }
    }

    fun loadStatusAndThread() {
        // A missing statusId argument leaves this blank. No request is made, since the screen is
        // already leaving.
        if (uiState.value.statusId.isBlank()) return
        getStatusDetails(uiState.value.statusId, uiState.value.slugOrGroupId)
        // The three requests run concurrently, so they can finish in any order.
        getAncestors(uiState.value.statusId)
        getDescendants(uiState.value.statusId, false)
    }

    fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.statusEvents().collect { event ->
                when (event) {
                    is StatusEvent.ReplyPosted -> applyReplyUpdate(event)
                    is StatusEvent.Posted -> applyStatusEdit(event)
                    else -> handleOtherStatusUpdates(event)
                }
            }
        }
    }

    fun getAncestorsPrev() {
        val prevUrl = ancestorsPage?.prev ?: return
        ApiCalls.launch(this) {
            onError { infoBarManager.showError(null) }
            val ancestorsResult by deferredCall { interactors.getTruthAncestors.fetchPage(prevUrl) }
            onSuccess {
                ancestorsPage = ancestorsResult.linkHeader
                val ancestors = ancestorsResult.truths.map { TruthStatusState(it) }
                updateStatusesFrom(ancestors)
                // The older page goes above the ancestors already shown.
                uiState.update { it.copy(ancestorList = ancestors + it.ancestorList) }
                clearStatusIndex()
            }
        }
    }

    fun getDescendantsNext() {
        val nextUrl = descendantsPage?.next ?: return
        ApiCalls.launch(this) {
            onError { infoBarManager.showError(null) }
            val b = call { interactors.getTruthDescendants.fetchPage(nextUrl) }
            // This already advances descendantsPage before onSuccess runs.
            val items = mapDescendants(b)
            onSuccess {
                // Read before appending, so ad position 0 of this page maps to the first new item.
                val offset = uiState.value.descendantList.size
                updateStatusesFrom(items.filterIsInstance<TruthState>())
                uiState.update { it.copy(descendantList = it.descendantList + items) }
                scheduleDescendantAds(b, items.size, offset)
                clearStatusIndex()
            }
        }
    }

    fun onVisibleItemsChanged(visibleItems: VisibleItems) {
        updateVisibleItems(visibleItems)
        val visibleTruths = visibleItems.items
            .map { it.item }
            .filterIsInstance<TruthState>()
        val state = uiState.value
        val ancestorIds = state.ancestorList
            .filterIsInstance<TruthState>()
            .map { (it as TruthStatusState).status.id }
            .toSet()
        val focusedId = state.statusDetail?.let { (it as TruthStatusState).status.id }
        val isFocusedVisible = visibleTruths.any { (it as TruthStatusState).status.id == focusedId }
        val isAncestorVisible = visibleTruths.any { ancestorIds.contains((it as TruthStatusState).status.id) }
        visibleReplyIds = visibleTruths.map { (it as TruthStatusState).status.id }.toSet()
        uiState.update {
            // The jump button shows only when neither the focused status nor any ancestor is on
            // screen.
            it.copy(showScrollToStatus = !isFocusedVisible && !isAncestorVisible)
        }
    }

    fun submitReply(replyIntent: ReplyIntent) {
        if (isReplyingInline) {
            navigator.navigateTo(
                GaltaNexDestinations.TruthArgs(
                    replyToId = replyIntent.statusId
                ),
                null
            )
            return
        }
        openReply(replyIntent)
    }

    fun changeSort(newSort: StatusSort) {
        val loadingState = uiState.value.descendantsLoadingState
        val isSorting = loadingState == LoadingState.LOADING || loadingState == LoadingState.REFRESHING

        val statusId = uiState.value.statusId
        // A change is ignored while descendants are loading or refreshing, or when the sort is
        // unchanged.
        if (uiState.value.currentSort == newSort || isSorting) return

        // Set on the detail before reloading, because getDescendants reads the sort from the
        // detail.
        uiState.value.statusDetail?.let { (it as TruthStatusState).setSort(newSort) }
        uiState.update { it.copy(currentSort = newSort) }
        if (statusId.isBlank()) return
        getDescendants(statusId, false)
    }
}
