/*
 * Backs a status detail screen. It loads the focused status, its ancestors and its replies
 * (descendants), mixes ad entries into the replies, and pages ancestors backwards and replies
 * forwards, all into one uiState flow. The init block subscribes to the user and group
 * relationship caches, app state and status update events, then starts the three thread loads,
 * which run independently of one another. A sort change through setSort reloads the replies with
 * the new sort key.
 */
package com.torletor.app.features.timeline.details

import ads.AdImpressionManager
import ads.AdQueueManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appstate.AppStateManager
import arguments.NavArguments
import base.BaseViewModel
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.app.data.api.service.status.StatusSort
import com.torletor.app.features.timeline.common.FeedItemType
import detail.TruthDetailEvent
import detail.TruthDetailState
import detail.TruthDetailViewModelInteractor
import feed.FeedEntry
import feed.FeedItem
import feed.TruthStatusItem
import feed.VisibleItem
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import interactors.TruthDetailInteractors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.toGroupCacheEntry
import models.MediaPage
import navigation.NavHandler
import relationships.UserRelationshipsCache
import rumble.RumbleApiService
import screens.Screen
import app.data.GroupsUpdateService
import services.PagingCursor
import app.data.StatusEventEmitter as StatusUpdateService
import tasks.ViewModelScope.Companion.launchTask
import app.actions.EngagementActions as BaseTimelineInteractors
import video.VideoManager

class TruthDetailViewModel(
    savedStateHandle: SavedStateHandle,
    navHandler: NavHandler,
    private val statusUpdateService: StatusUpdateService,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    videoManager: VideoManager,
    groupsApiService: GroupsApiService,
    infoBarManager: InfoBarManager,
    private val adQueueManager: AdQueueManager,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipsCache,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    private val truthDetailInteractors: TruthDetailInteractors,
    baseTimelineInteractors: BaseTimelineInteractors,
    private val truthDetailViewModelInteractor: TruthDetailViewModelInteractor,
    private val appStateManager: AppStateManager,
) : BaseViewModel<TruthDetailEvent, TruthDetailState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors,
) {

    /**
     * Cursors for later pages: descendantsPaging is written while replies are processed and read
     * by loadDescendantsNext, and ancestorsPaging is written by both ancestor loads and read by
     * loadAncestorsPrev. While null, the matching paging call does nothing.
     */
    private var descendantsPaging: PagingCursor? = null
    private var ancestorsPaging: PagingCursor? = null

    /**
     * Stays null until setSort runs, and loadDescendantsNext then falls back to the Trending key.
     */
    private var sort: StatusSort? = null

    /**
     * The initial state copies the current relationship values so the first frame has them before
     * the collectors in init emit.
     */
    override val uiState = MutableStateFlow(
        TruthDetailState(
            statusId = NavArguments.from(savedStateHandle) {
                infoBarManager.showGenericError()
                navHandler.popBackStack()
            }.require("statusId") as String,
            truthSlug = savedStateHandle.get<String>("slugOrGroupId").orEmpty(),
            mentionedUserRelationships = getUserRelationshipsCache().relationships.value,
            mentionedGroupRelationships = getGroupRelationshipsCache().relationships.value,
            currentAccountId = currentAccountId,
        )
    )

    /**
     * The collectors are launched before the loads start, so relationship changes reach the state
     * from the beginning.
     */
    init {
        launch {
            getUserRelationshipsCache().relationships.collect { relationships ->
                uiState.update { it.copy(mentionedUserRelationships = relationships) }
            }
        }
        launch {
            getGroupRelationshipsCache().relationships.collect { relationships ->
                uiState.update { it.copy(mentionedGroupRelationships = relationships) }
            }
        }

        launch {
            // When the app state observer fires its callback for this screen, the screen is
            // popped.
            getAppStateManager().observeState(Screen.TruthDetail) {
                navHandler.popBackStack()
            }
        }

        loadStatusThread()
        subscribeStatusUpdates()
    }

    /**
     * A blank statusId skips every load. Otherwise the three loads are started one after another
     * but finish in any order.
     */
    fun loadStatusThread() {
        val state = uiState.value
        if (state.statusId.isBlank()) return
        loadStatusDetails(state.statusId, state.truthSlug)
        loadAncestors(state.statusId)
        loadDescendants(state.statusId)
    }

    override fun subscribeStatusUpdates() {
        // Collects for the lifetime of viewModelScope and hands each event to handleStatusUpdate.
        viewModelScope.launch {
            statusUpdateService.statusUpdates.collect { update ->
                handleStatusUpdate(update)
            }
        }
    }

    private fun loadStatusDetails(statusId: String, slug: String) {
        // LOADING is set synchronously, before the task starts, so the UI shows progress at once.
        uiState.update { it.copy(statusLoadingState = LoadingState.LOADING) }
        launchTask {

            onError {
                uiState.update { it.copy(statusLoadingState = LoadingState.FAILED) }
            }

            val status by load {
                truthDetailViewModelInteractor.getStatus.execute(statusId)
            }

            // The status is tagged TruthDetail, which is the type onVisibleItemsChanged looks for.
            onSuccess {
                uiState.update {
                    it.copy(
                        statusLoadingState = LoadingState.SUCCEEDED,
                        detailStatus = FeedItem(status).apply { updateType(FeedItemType.TruthDetail) }
                    )
                }
            }
        }
    }

    /**
     * Only success is handled, so a failed request leaves ancestors and their paging cursor
     * unchanged.
     */
    private fun loadAncestors(statusId: String) {
        launch {

            truthDetailViewModelInteractor.getAncestors
                .execute(statusId)
                .onSuccess { media ->
                    ancestorsPaging = media.paging

                    val items = media.statuses.map { status ->
                        FeedItem(status).apply {
                            updateType(FeedItemType.Ancestor)
                            group?.let {
                                // Each ancestor that carries a group is put into the shared group
                                // cache.
                                truthDetailInteractors.groupCache.put(it.toGroupCacheEntry())
                            }
                        }
                    }

                    uiState.update {
                        it.copy(ancestors = items)
                    }

                    // The ancestor items go through the same base hooks that loaded and visible
                    // replies use.
                    onDescendantsLoaded(items)
                    updateVisibleList(items)
                }
        }
    }

    /**
     * isRefreshing only picks the loading state shown. isInitialSet makes a non-empty result
     * select its last entry.
     */
    private fun loadDescendants(
        statusId: String,
        isRefreshing: Boolean = false,
        isInitialSet: Boolean = false
    ) {

        // setSort refuses to run while either of these two states is set.
        uiState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }

        launch {

            // Uses the sort stored on the detail status. If that status has not loaded yet, the
            // Trending key is used.
            val result = truthDetailViewModelInteractor.getDescendants
                .execute(statusId, uiState.value.detailStatus?.sort?.key ?: StatusSort.Trending.key)

            result.onSuccess { descendants ->
                val items = processDescendantsIntoTruthStates(descendants)
                // Ad entries are filtered out, so only status items reach the base hooks.
                onDescendantsLoaded(items.filterIsInstance<TruthStatusItem>())
                updateVisibleList(items.filterIsInstance<TruthStatusItem>())

                // For example, setSort passes isInitialSet = true, so a fresh three-entry list
                // selects its third entry. A normal load keeps the previous selection.
                uiState.update { state ->
                    state.copy(
                        content = items,
                        selectedItemId = if (isInitialSet && items.isNotEmpty()) items.last() else state.selectedItemId,
                        loadingState = LoadingState.SUCCEEDED
                    )
                }
            }

            // Runs after the result is handled. If the success branch did not mark SUCCEEDED, for
            // example because the request failed, LOADING or REFRESHING becomes FAILED.
            uiState.update { state ->
                if (state.loadingState == LoadingState.SUCCEEDED) state
                else state.copy(loadingState = LoadingState.FAILED)
            }
        }
    }

    /**
     * Also overwrites descendantsPaging as a side effect. Every status starts as Descendant and is
     * upgraded to DescendantReply when the next status replies to it. For example, [A, B replying
     * to A, C replying to X] gives A DescendantReply, B Descendant and C Descendant. The last
     * status never has a successor, so it always stays Descendant.
     */
    private suspend fun processDescendantsIntoTruthStates(
        truthDescendants: MediaPage
    ): List<FeedEntry> {

        val descendants = mutableListOf<FeedEntry>()

        val statuses = truthDescendants.statuses

        val adPlacementIds = truthDescendants.ids

        this@TruthDetailViewModel.descendantsPaging = truthDescendants.paging

        statuses.forEachIndexed { index, status ->
            val item = FeedItem(status).apply {
                updateType(FeedItemType.Descendant)
            }

            if (index < statuses.lastIndex) {
                val next = statuses[index + 1]

                if (item.id == next.inReplyToId)
                    item.updateType(FeedItemType.DescendantReply)
            }

            descendants.add(item)
        }

        // The list is handed over as mutable, so any entries insertAds adds to it become part of
        // the returned list.
        adQueueManager.insertAds(adPlacementIds, truthDescendants.cursor, descendants)

        return descendants
    }

    override fun onVisibleItemsChanged(visibleItems: List<VisibleItem>) {
        super.onVisibleItemsChanged(visibleItems)

        // Only status items count here, so ads and other entries cannot hide or show the control.
        val visibleStatuses = visibleItems.map { it.item }
            .filterIsInstance<TruthStatusItem>()

        val hasTruthDetail = visibleStatuses.any { it.type == FeedItemType.TruthDetail }
        val hasAncestor = visibleStatuses.any { it.type == FeedItemType.Ancestor }

        // The back-to-bottom control appears once neither the main truth nor its ancestors are on screen
        uiState.update {
            it.copy(showBackToBottom = !hasTruthDetail && !hasAncestor)
        }
    }

    /**
     * Does nothing without a prev cursor. Older ancestors are put in front of the current ones,
     * and errors are silently ignored.
     */
    fun loadAncestorsPrev() {
        ancestorsPaging?.prev?.let { id ->
            launchTask {

                onError { }

                val ancestorsResult by load {
                    truthDetailViewModelInteractor.getAncestors.execute(id)
                }

                onSuccess {
                    ancestorsPaging = ancestorsResult.paging
                    val items = ancestorsResult.statuses.map { status ->
                        FeedItem(status).apply { updateType(FeedItemType.Ancestor) }
                    }
                    uiState.update { it.copy(ancestors = items + it.ancestors) }
                }
            }
        }
    }

    /**
     * Does nothing without a next cursor. The new page, ads included, is appended after the
     * existing content using the sort field rather than the detail status sort.
     */
    fun loadDescendantsNext() {
        descendantsPaging?.next?.let { id ->
            launchTask {

                onError { }

                val descendants = fetch {
                    truthDetailViewModelInteractor.getDescendants
                        .execute(id, sort?.key ?: StatusSort.Trending.key)
                }

                // Processing here already moves descendantsPaging before onSuccess sets it again
                // from the same page.
                val statuses = processDescendantsIntoTruthStates(descendants)

                onSuccess {
                    descendantsPaging = descendants.paging
                    uiState.update { it.copy(content = it.content + statuses) }
                }
            }
        }
    }

    /**
     * Supplies the injected cache to the base class and to the init collectors.
     */
    override fun getUserRelationshipsCache(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }

    /**
     * Used by init to observe app state for this screen.
     */
    fun getAppStateManager(): AppStateManager {
       return appStateManager
    }

    /**
     * Ignored when the sort is unchanged or a load is running. The new sort is written onto the
     * detail status first, because loadDescendants reads the key from there.
     */
    fun setSort(newSort: StatusSort) {
        val currentLoadingState = uiState.value.loadingState
        val currentStatusId = uiState.value.statusId

        if (sort == newSort || currentLoadingState == LoadingState.LOADING || currentLoadingState == LoadingState.REFRESHING) {
            return
        }

        uiState.value.detailStatus?.updateSort(newSort)
        sort = newSort

        if (currentStatusId != null) {
            loadDescendants(currentStatusId, isInitialSet = true)
        }
    }
}
