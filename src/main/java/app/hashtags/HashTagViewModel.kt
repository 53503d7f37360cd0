/*
 * Backs a screen that shows the timeline for one hashtag, read from saved state under the key
 * "tag". refreshTruths loads the first page and replaces the list, and loadNextPage follows the
 * stored link header to append later pages. Both loaders share the isLoadingInProgress flag, so
 * only one request runs at a time. Collectors started in init copy user and group relationship
 * caches, edited statuses and status events into the single state flow. Every new item gets
 * overlay states from the current cache values.
 */
package app.hashtags

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.LegacyTimelineViewModel
import app.data.FeedUpdater
import app.data.StatusCreatedEditedService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.errors.ErrorMessage
import app.errors.ResId
import app.errors.Str
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.paging2.LinkHeader
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.video.player.VideoPlayerManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import app.chat.model.Identified as FeedItem
import infobar.InfoBarController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import relationships.UserRelationshipsCache
import errorkinds.ErrorKind
import timeline.TimelineRepository
import timelines.api.TimelinesApiService

class HashTagViewModel(
    savedStateHandle: SavedStateHandle,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val timelinesApiService: TimelinesApiService,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    private val statusUpdateService: StatusEventEmitter,
    private val timelineRepository: TimelineRepository,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController,
    val hashTagInteractors: HashTagInteractors,
) :
    LegacyTimelineViewModel<HashTagScreenUiState, HashTagScreenViewModelState>(
        videoManager = videoManager,
        infoBarManager = infoBarManager,
    ) {

    /**
     * requireNotNull throws IllegalArgumentException when the saved state has no "tag" entry, so
     * the screen cannot be built without it.
     */
    val tag: String = requireNotNull(savedStateHandle.get<String>("tag"))

    /**
     * Seeded with the caches' current values, so relationships are present before the collectors
     * below emit.
     */
    private val _uiState: MutableStateFlow<HashTagScreenViewModelState> =
        MutableStateFlow(
            HashTagScreenViewModelState(
                tag = tag,
                userRelationships = userRelationshipsCache.relationshipsFlow.value,
                groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            ),
        )

    override val stateFlow: MutableStateFlow<HashTagScreenViewModelState>
        get() = _uiState

    /**
     * Set to true before either loader calls the API and cleared in onError or at the end of
     * onSuccess. While it is true, both loaders return at once.
     */
    private var isLoadingInProgress = false

    /* ---------- pagination ---------- */
    private var paginationToken: LinkHeader? = null

    init {
        launch {
            // Mirrors every cache emission into state. The seed in the initial state covers the
            // time before the first collection.
            userRelationshipsCache.relationshipsFlow.collect { cached ->
                _uiState.update { it.copy(userRelationships = cached) }
            }
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationshipsMap: Map<String, GroupRelationship> ->
                _uiState.update { it.copy(groupRelationships = relationshipsMap) }
            }
        }

        // Started before the first load, so status events that arrive while it is in flight update
        // whatever items are in state.
        subscribeStatusUpdates()

        refreshTruths()

        launch {
            // An edited status replaces only items whose status id matches it. The new
            // AdResultItem wraps the edited status, and all other items keep their identity.
            statusCreatedEditedService.statusFlow.collect { newStatus ->
                _uiState.update {
                    val updatedItems =
                        it.feedItems
                            .toMutableList()
                            .map { item ->
                                if (item is AdResultItem && item.status.id == newStatus.id) {
                                    AdResultItem(newStatus)
                                } else {
                                    item
                                }
                            }
                    it.copy(feedItems = updatedItems)
                }
            }
        }
    }

    /**
     * Appends the page named by the last response's link header, if there is one.
     */
    fun loadNextPage() {
        if (isLoadingInProgress) {
            return
        }
        // Returns when no link is stored or the stored link has no next URL. No link is stored
        // before the first successful load or after a failed refresh. A missing next URL means the
        // last page was reached.
        if (paginationToken == null || paginationToken?.next == null) {
            return
        }

        // Not null here, because the check above returned otherwise.
        val nextPageUrl = paginationToken?.next!!
        isLoadingInProgress = true

        apiCalls(
        ) {
            // Clears the flag so a later scroll can try the same page again. The stored token is
            // unchanged by a failure.
            onError { error ->
                isLoadingInProgress = false
                showApiError(error.baseError)
            }

            val hashTagsTimeline = callSync({ timelinesApiService.getHashtagsTimelinePage(nextPageUrl) })
            // The returned relationships are not read below. Items take their relationship data
            // from the cache flows in onSuccess.
            callSync({ accountsApiService.getRelationships(hashTagsTimeline.payload.userNamesOfAll()) })
            // A failure here is only shown. It does not stop the load, so items still appear.
            hashTagInteractors.getGroupRelationships(hashTagsTimeline.payload.groupNamesOfAll())
                .failureOf()
                ?.let { showApiError(it) }

            onSuccess {
                // Stores the new link so the next call continues from this page.
                paginationToken = hashTagsTimeline.link

                val newFeedItems =
                    hashTagsTimeline.payload.map { status ->
                        val item = AdResultItem(status)
                        // Overlay state is taken from the cache values at this moment, not from
                        // those fetched above.
                        OverlayStateHelper.applyOverlayStates(
                            item,
                            userRelationshipsCache.relationshipsFlow.value,
                            groupRelationshipsCache.relationshipsFlow.value,
                        )
                        // Each status that carries a group pushes that group's view data to the
                        // group cache.
                        item.status.group?.let { hashTagInteractors.updateGroupCache.updateGroup(it.toGroupViewData()) }
                        item
                    }

                timelineRepository.upsertFeedItems(newFeedItems)

                _uiState.update {
                    // Keeps only the newest 1000 items. For example, 980 held plus 40 new gives
                    // 1020, and the oldest 20 are dropped.
                    val updatedList = it.feedItems + newFeedItems
                    it.copy(
                        feedItems = updatedList.takeLast(1000),
                    )
                }

                // Receives only the newly added page, not the whole list.
                onTruthsViewed(newFeedItems)

                isLoadingInProgress = false
            }
        }
    }

    /**
     * Reloads the first page and replaces the list. isRefreshing selects REFRESHING instead of
     * LOADING, so the UI can tell a pull-to-refresh apart from a full load.
     */
    fun refreshTruths(isRefreshing: Boolean = false) {
        if (isLoadingInProgress) {
            return
        }
        isLoadingInProgress = true
        // Clearing the token means that if this refresh fails, loadNextPage stays disabled until a
        // refresh succeeds.
        paginationToken = null

        _uiState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
            )
        }
        // On the main thread: the first load starts from the constructor, and its calls read members
        // (accountsApiService) that the DI component writes only once the constructor has returned.
        apiCalls(Dispatchers.Main
        ) {
            // Marks the load FAILED and clears the flag so refreshTruths can be called again.
            onError { error ->
                _uiState.update {
                    it.copy(loadingState = LoadingState.FAILED)
                }
                isLoadingInProgress = false
                showApiError(error.baseError)
            }

            // The first page is fetched by tag name. Later pages use the URL from the link header
            // instead.
            val hashTagsTimeline = callSync({ timelinesApiService.getHashtagsTimeline(tag) })
            callSync({ accountsApiService.getRelationships(hashTagsTimeline.payload.userNamesOfAll()) })
            hashTagInteractors.getGroupRelationships(hashTagsTimeline.payload.groupNamesOfAll())
                .failureOf()
                ?.let { showApiError(it) }

            onSuccess {
                paginationToken = hashTagsTimeline.link

                val newFeedItems =
                    hashTagsTimeline.payload.map { status ->
                        val item = AdResultItem(status)
                        OverlayStateHelper.applyOverlayStates(
                            item,
                            userRelationshipsCache.relationshipsFlow.value,
                            groupRelationshipsCache.relationshipsFlow.value,
                        )
                        item.status.group?.let { hashTagInteractors.updateGroupCache.updateGroup(it.toGroupViewData()) }
                        item
                    }

                timelineRepository.upsertFeedItems(newFeedItems)

                _uiState.update {
                    // Replaces the old list outright rather than appending to it.
                    it.copy(feedItems = newFeedItems)
                }

                onTruthsViewed(newFeedItems)

                // SUCCEEDED is set only after the items are in state and onTruthsViewed has run.
                _uiState.update {
                    it.copy(loadingState = LoadingState.SUCCEEDED)
                }

                isLoadingInProgress = false
            }
        }
    }

    // Shows the given API failure in the info bar.
    private fun showApiError(baseError: ApiFailure) {
        // Maps each failure type to an info bar message. Types that map to null still reach
        // showError with null.
        val message: ErrorMessage? =
            when (baseError) {
                is TruthErrors -> {
                    // Only the first error of a non-empty list is mapped and shown, and the early
                    // return skips the shared call below. An empty list falls through as null.
                    if (baseError.errors.isNotEmpty()) {
                        baseError.errors.firstOrNull()?.let {
                            infoBarManager.showError(ErrorMapper.toErrorMessage(it))
                        }
                        return
                    }
                    null
                }
                is ExceptionError -> baseError.exception.message?.let { Str(it) }
                is GenericError -> Str(baseError.message)
                is FileTooLargeError -> ResId(ErrorKind.fileTooLarge, (baseError.size / 1024 / 1024).toString())
                is RateLimitError -> ResId(ErrorKind.rateLimited, baseError.retryAfter.toString())
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is MFAChallengeError,
                is NewDeviceDetectedError,
                -> null
                else -> null
            }
        infoBarManager.showError(message)
    }

    /**
     * Applies each status event to a copy of the current items, then writes the result back to
     * state.
     */
    private fun subscribeStatusUpdates() {
        launch {
            // The list is read from the state value before update is called. The new list is
            // therefore computed from that snapshot, not from the value update receives.
            statusUpdateService.eventFlow.collect { state: StatusEvent ->
                val updatedFeedItems: List<FeedItem> =
                    FeedUpdater.apply(
                        state,
                        _uiState.value.feedItems.toMutableList(),
                    )
                _uiState.update { oldValue -> oldValue.copy(feedItems = updatedFeedItems) }
            }
        }
    }
}
