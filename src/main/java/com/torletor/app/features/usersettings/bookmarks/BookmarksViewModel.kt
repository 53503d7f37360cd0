/*
 * Loads the user's bookmarked statuses and keeps them in a single UI state flow for a bookmarks
 * screen. Each fetched page is turned into feed items marked as bookmark-only and registered with
 * the base list view model. After the first fetch, the bookmarks repository flow rebuilds the
 * visible list, and cursor-based paging asks for further pages. Status updates from the shared
 * emitter are merged into the current items for the lifetime of the view model, and clearing all
 * bookmarks reports each status as changed before emptying the list.
 */
package com.torletor.app.features.usersettings.bookmarks

import viewmodels.ListViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import timeline.StatusItemFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.data.GroupsUpdateService
import updates.PaginationCursor
import updates.StatusListMerger
import updates.StatusUpdate
import app.data.StatusEventEmitter as StatusUpdateService
import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.FeedItem
import com.torletor.app.features.timeline.common.FeedItemType
import com.torletor.app.features.timeline.common.TruthStatusItem
import app.feed.items.TruthStatusState
import state.BookmarksEvent
import state.BookmarksUiState
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import ads.AdImpressionManager
import infobar.InfoBarManager
import appstate.AppStateManager
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import errors.ApiErrorMapper
import rumble.RumbleApiService
import resources.ErrorStrings
import mapping.ItemMapper

class BookmarksViewModel(
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    private val accountsApiService: AccountsApiService,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipsCache,
    private val appStateManager: AppStateManager,
    private val statusUpdateService: StatusUpdateService,
    infoBarManager: InfoBarManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors
) : ListViewModel<BookmarksEvent, BookmarksUiState>(
    statusApiService,
    rumbleApiService,
    groupsApiService,
    videoManager,
    infoBarManager,
    statusUpdateService,
    groupsUpdateService,
    adImpressionManager,
    baseTimelineInteractors
) {

    /**
     * This is declared above the init block, so it is already initialized when
     * subscribeStatusUpdates runs there and reads the state.
     */
    private val uiState = MutableStateFlow(BookmarksUiState())

    init {
        subscribeStatusUpdates()
    }
    /**
     * Holds the cursor from the latest fetched page. It stays null until a fetch succeeds, and
     * while it is null, loading more does nothing.
     */
    private var paginationCursor: PaginationCursor? = null

    override fun getUiState(): MutableStateFlow<BookmarksUiState> {
        return uiState
    }

    /**
     * Mutates and returns the list it is given rather than building a new one. Each status is
     * wrapped, tagged as OnlyBookmarked and given details from the current user relationships and
     * from its group's relationship, looked up by group id. That lookup yields null when the
     * status has no group. The item is then registered with the base class and appended to the
     * list.
     */
    private fun List<TruthStatus>.processBookmarks(
        processedBookmarks: SnapshotStateList<FeedItem>
    ): SnapshotStateList<FeedItem> {
        forEach { truthStatus ->
            val item = TruthStatusItem(truthStatus)
            item.setFeedItemType(FeedItemType.OnlyBookmarked)
            item.setDetails(StatusItemFactory.create(item, userRelationships(), groupRelationships()[item.group?.id]))

            addItem(ItemMapper.map(item))
            onItemProcessed(item)
            processedBookmarks.add(item)
        }
        return processedBookmarks
    }

    /**
     * Passes 5 to the repository fetch. On success it keeps the new cursor, processes the returned
     * items, and marks loading as succeeded with the page size taken from settings. On failure the
     * error is mapped to a message and shown with the generic error text as fallback.
     */
    suspend fun fetchMoreBookmarks(showLoading: Boolean = true, isReloading: Boolean = false) {
        if (showLoading) getUiState().update { it.copy(loadingState = LoadingState.LOADING) }

        repositories().fetchBookmarks(5).onSuccess {
            val items = SnapshotStateList<FeedItem>()
            paginationCursor = it.cursor
            it.items.processBookmarks(items)
            getUiState().update {
                it.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    pageSize = repositories().settings.value.pageSize
                )
            }
        }.onFailure { error ->
            getUiState().update { it.copy(loadingState = LoadingState.FAILED) }
            ApiErrorMapper(error).handle { message -> errorNotifier().showError(message, ErrorStrings.genericError) }
        }
    }

    fun getInitialBookmarks() {
        launch {
            fetchMoreBookmarks(true)
            // collectLatest cancels the rebuild still in progress when a newer repository emission
            // arrives. Each emission replaces the whole item list with a freshly processed one.
            repositories().bookmarks.flow.collectLatest { items ->
                val list = SnapshotStateList<FeedItem>()
                items.processBookmarks(list)
                getUiState().update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        items = list,
                        pageSize = repositories().settings.value.pageSize
                    )
                }
            }
        }
        launch {
            fetchMoreBookmarks(true)
            repositories().bookmarks.flow.collectLatest { items ->
                val list = SnapshotStateList<FeedItem>()
                items.processBookmarks(list)
                getUiState().update {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        items = list,
                        pageSize = repositories().settings.value.pageSize
                    )
                }
            }
        }
    }

    fun onLoadMoreBookmarkData() {
        launch {
            // Returns without a request when there is no cursor yet or the cursor has no maxId.
            val cursor = paginationCursor?.maxId ?: return@launch
            repositories().fetchNextBookmarks(cursor)
                .onSuccess { page ->
                    paginationCursor = page.cursor
                    // An empty page leaves the loading state unchanged.
                    if (page.items.isNotEmpty()) {
                        val list = SnapshotStateList<FeedItem>()
                        page.items.processBookmarks(list)
                        getUiState().update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                    }
                }
                .onFailure { error ->
                    getUiState().update { it.copy(loadingState = LoadingState.FAILED) }
                    ApiErrorMapper(error).handle { message -> errorNotifier().showError(message, ErrorStrings.genericError) }
                }
        }
    }

    fun removeAllBookmarks() {
        launch {
            repositories().removeAllBookmarks()
                .onSuccess {
                    // This runs before the items are cleared, because it reads the current list.
                    // Each id is reported with false, and every item is cast to TruthStatusState.
                    getUiState().value.items.forEach {
                        statusUpdateService.send(StatusUpdate.Changed((it as TruthStatusState).id, false))
                    }
                    // After clearing, the page size is set to 0, not to the value from settings.
                    getUiState().update {
                        it.copy(
                            loadingState = LoadingState.SUCCEEDED,
                            items = SnapshotStateList(),
                            pageSize = 0
                        )
                    }
                }
                .onFailure { error ->
                    getUiState().update { it.copy(loadingState = LoadingState.FAILED) }
                    ApiErrorMapper(error).handle { message -> errorNotifier().showError(message, ErrorStrings.genericError) }
                }
        }
    }

    /**
     * Changes only the refresh flag and leaves the items and loading state as they are.
     */
    fun setRefreshing(state: Boolean) = getUiState().update {
        it.copy(isRefreshing = state)
    }

    override fun getAccountsApiService(): AccountsApiService {
        return accountsApiService
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipsCache {
        return groupRelationshipsCache
    }

    override fun getUserRelationshipsCache(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    /**
     * Called from init, so there is one collection for the view model's lifetime in
     * viewModelScope.
     */
    override fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.updates().collect { update ->
                getUiState().update { state ->
                    val items = SnapshotStateList<FeedItem>()
                    // Each update is merged against the items current at that moment. The result
                    // is copied into a new list so the state emits a new value instead of mutating
                    // the old list.
                    items.addAll(StatusListMerger.merge(update, state.items))
                    state.copy(
                        items = items
                    )
                }
            }
        }
    }
}
