/*
 * Loads the user's muted conversations page by page, wraps each status in an AdResultItem with
 * overlay states taken from the relationship caches, and publishes the result through a single
 * MutableStateFlow. getMutedConversations clears the paging cursor and replaces the list, while
 * getNextMutedConversations follows the stored next link and appends to it. Both loaders share the
 * loadingMore flag and nextPageCursor, so only one request runs at a time. Collectors started in
 * init merge relationship updates, live status events and created or edited statuses into the same
 * state.
 */
package app.mutes

import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.base.LegacyTimelineViewModel
import relationships.UserRelationshipsCache
import app.data.FeedUpdater
import app.support2.onFailure
import kotlinx.coroutines.Dispatchers
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import errorkinds.ErrorKind
import errormapping.ErrorMapper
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
import app.result.ApiError
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.usersettings.UserSettingsService
import app.video.player.VideoPlayerManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timeline.TimelineRepository

class MutedConversationsViewModel(
    private val userSettingsApiService: UserSettingsService,
    private val statusUpdateService: StatusEventEmitter,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val timelineRepository: TimelineRepository,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarController,
    val interactors: MutedConversationsInteractors,
) : LegacyTimelineViewModel<MutedConversationsUiState, MutedConversationsViewModelState>(
    videoManager,
    infoBarManager
) {

    /**
     * Seeded with the caches' current values so overlay states computed before the first collector
     * emission already have relationship data.
     */
    private val state = MutableStateFlow(
        MutedConversationsViewModelState(
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            adScopeKey = sessionId,
        )
    )
    /**
     * Hands the base class the same flow this class writes to, so both read and publish one state.
     */
    override val stateFlow: MutableStateFlow<MutedConversationsViewModelState>
        get() = state

    /**
     * Paging link from the last response; null before any page has loaded or after a refresh has
     * cleared it, and getNextMutedConversations does nothing while it is null.
     */
    private var nextPageCursor: LinkHeader? = null
    /**
     * Set before a request starts and cleared in onError or at the end of onSuccess; while it is
     * true, both loaders return at once.
     */
    private var loadingMore = false

    init {
        subscribeStatusUpdates()
        launch {
            // Adds each emission to what the state already holds instead of replacing it.
            userRelationshipsCache.relationshipsFlow.collect { relationships ->
                updateState { it.copy(userRelationships = it.userRelationships + relationships) }
            }
        }
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                updateState { it.copy(groupRelationships = it.groupRelationships + relationships) }
            }
        }
        getMutedConversations()
        launch {
            // Reads state.value when each status arrives, so the replacement applies to whatever
            // list is current at that moment.
            statusCreatedEditedService.statusFlow.collect { status ->
                val feedItems = interactors.replaceStatusInFeedItemList(
                    feedItems = state.value.feedItems,
                    updatedStatus = status
                )
                updateState {
                    it.copy(feedItems = feedItems)
                }
            }
        }
    }

    fun getMutedConversations(isRefreshing: Boolean = false) {
        // A refresh requested while a page append is in flight is dropped, not queued.
        if (loadingMore) {
            return
        }
        loadingMore = true
        // Clearing the cursor stops getNextMutedConversations from fetching a page of the old list
        // while the first page reloads.
        nextPageCursor = null
        updateState {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
            )
        }

        // On the main thread: the first load starts from the constructor, before the DI component
        // writes accountsApiService.
        apiCalls(Dispatchers.Main) {
            // On failure the screen shows FAILED, the flag is freed so a retry can run, and the
            // mapped error goes to the info bar.
            onError {
                updateState { it.copy(loadingState = LoadingState.FAILED) }
                loadingMore = false
                showError(it.baseError)
            }
            val r = call {
                userSettingsApiService.getMutedConversations()
            }
            val userNames = r.payload.userNamesOfAll()
            // Relationships for every user named in the payload are requested without waiting for
            // the result.
            callAsync {
                accountsApiService.getRelationships(
                    ids = userNames
                )
            }
            val groupNames = r.payload.groupNamesOfAll()
            // A failed group lookup only shows an error and does not stop the page from loading.
            interactors.groupRelationships(groupNames).onFailure { fail ->
                showError(fail)
            }
            onSuccess {
                // Stored before the items are built, so the next append follows this response's
                // link.
                nextPageCursor = r.link
                val items = r.payload.map { status ->
                    AdResultItem(
                        status = status,
                    ).also {
                        // Uses the relationship maps held in state at this moment; later cache
                        // emissions update the state but not these items.
                        OverlayStateHelper.applyOverlayStates(
                            status = it,
                            userRelationships = state.value.userRelationships,
                            groupRelationships = state.value.groupRelationships
                        )
                        val group = it.status.group
                        if (group != null) {
                            interactors.upsertGroup(
                                group.toGroupViewData(),
                            )
                        }
                    }
                }
                // The repository is written before the UI state, so it already holds the items
                // when observers see the new list.
                timelineRepository.upsertFeedItems(items)
                // Replaces the whole list, because this path always loads from the first page.
                updateState {
                    it.copy(
                        feedItems = items,
                    )
                }
                onTruthsViewed(items)
                // SUCCEEDED is published only after the items are shown and reported as viewed.
                updateState {
                    it.copy(
                        loadingState = LoadingState.SUCCEEDED,
                    )
                }
                loadingMore = false
            }
        }
    }

    fun getNextMutedConversations() {
        if (loadingMore) {
            return
        }
        // Returns without setting the flag when no page has loaded yet or the last response gave
        // no next link, which ends paging.
        val cursor = nextPageCursor ?: return
        val nextUrl = cursor.next ?: return

        loadingMore = true

        apiCalls(Dispatchers.Main) {
            // Unlike the first load, loadingState is not changed here, so the list already shown
            // stays visible when an append fails.
            onError {
                loadingMore = false
                showError(it.baseError)
            }
            val r = call {
                userSettingsApiService.getNextMutedConversations(nextUrl)
            }
            val userNames = r.payload.userNamesOfAll()
            callAsync {
                accountsApiService.getRelationships(
                    ids = userNames
                )
            }
            val groupNames = r.payload.groupNamesOfAll()
            interactors.groupRelationships(groupNames).onFailure { fail ->
                showError(fail)
            }
            onSuccess {
                nextPageCursor = r.link
                val items = r.payload.map { status ->
                    AdResultItem(
                        status = status,
                    ).also {
                        OverlayStateHelper.applyOverlayStates(
                            status = it,
                            userRelationships = state.value.userRelationships,
                            groupRelationships = state.value.groupRelationships
                        )
                        val group = it.status.group
                        if (group != null) {
                            interactors.upsertGroup(
                                group.toGroupViewData(),
                            )
                        }
                    }
                }
                timelineRepository.upsertFeedItems(items)
                // Appends and keeps only the newest 1000 items; with 990 shown and 20 arriving,
                // 1010 results and the oldest 10 are dropped.
                updateState {
                    it.copy(
                        feedItems = (it.feedItems + items).takeLast(1000),
                    )
                }
                onTruthsViewed(items)
                loadingMore = false
            }
        }
    }

    fun subscribeStatusUpdates() {
        viewModelScope.launch {
            statusUpdateService.eventFlow.collect { event ->
                val items = state.value.feedItems.toMutableList()
                val updated = FeedUpdater.apply(event, items)
                updateState {
                    it.copy(
                        feedItems = updated,
                    )
                }
            }
        }
    }

    /**
     * MutableStateFlow.update may run the block more than once when writes race, so block must
     * only derive a new state from its argument.
     */
    private inline fun updateState(block: (MutedConversationsViewModelState) -> MutedConversationsViewModelState) {
        state.update { block(it) }
    }

    private fun showMessage(message: ErrorMessage?) {
        infoBarManager.showMessageDefault(message)
    }

    /**
     * Most error kinds show the default message by passing null; only TruthErrors, ExceptionError,
     * GenericError, FileTooLargeError and RateLimitError supply text.
     */
    private fun showError(err: ApiError) {
        when (err) {
            is ApiErrorAuth -> {
                showMessage(null)
            }

            is ApiErrorRetry -> {
                showMessage(null)
            }

            is ApiErrorOther -> {
                showMessage(null)
            }

            is TruthErrors -> {
                if (err.errors.isEmpty()) {
                    showMessage(null)
                } else {
                    // Both sets start empty and nothing adds to them before the search, so
                    // firstOrNull returns the first error in the list.
                    val allFields = mutableSetOf<Any?>()
                    val allCodes = mutableSetOf<Any?>()
                    val first = err.errors.firstOrNull { error ->
                        !(allFields.contains(error.errorField) || allCodes.contains(error.errorCode))
                    }
                    if (first != null) {
                        showMessage(ErrorMapper.toMessage(first))
                    }
                }
            }

            is MFAChallengeError -> {
                showMessage(null)
            }

            is ExceptionError -> {
                // An exception with no message passes null and falls back to the default text.
                showMessage(err.exception.message?.let { Str(it) })
            }

            is NewDeviceDetectedError -> {
                showMessage(null)
            }

            is GenericError -> showMessage(Str(err.message))

            is FileTooLargeError -> {
                // The size is divided by 1024 twice before it becomes the message argument, so
                // 10485760 turns into 10.
                showMessage(
                    ResId(
                        ErrorKind.fileTooLarge,
                        (err.size / 1024 / 1024).toString()
                    )
                )
            }

            is RateLimitError -> {
                // The retryAfter value is passed to the rate-limit text as a string.
                showMessage(ResId(ErrorKind.rateLimited, err.retryAfter.toString()))
            }
        }
    }
}
