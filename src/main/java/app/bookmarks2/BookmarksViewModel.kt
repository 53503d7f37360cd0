/*
 * Keeps the bookmarks screen state in one MutableStateFlow and hands it to the timeline base class
 * as stateFlow. Two collectors started at construction copy the repository's bookmark list and its
 * debounced count into that state. The fetched items are never read here: the list in state comes
 * only from getAllBookmarks. getInitialBookmarks and onLoadMoreBookmarkData start network work,
 * and the initialLoading and loadingMore flags keep a first-page load and a next-page load from
 * running at once. Paging follows the LinkHeader kept from the last successful response. Failures
 * set FAILED and send an optional message to the info bar.
 */
package app.bookmarks2

import app.common.base.LegacyTimelineViewModel
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.paging2.LinkHeader
import app.paging2.PagedResponse
import app.support2.Failure
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.errors.ResId
import app.errors.Str
import app.video.player.VideoPlayerManager
import bookmarks.BookmarksInteractors
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import appstate.AppStateManager
import errorkinds.ErrorKind
import errormapping.ErrorMapper

/**
 * The parameters marked override fill abstract members of LegacyTimelineViewModel. videoManager
 * and infoBarManager are plain parameters passed to the base constructor, so they are not
 * properties of this class.
 */
class BookmarksViewModel(
    videoManager: VideoPlayerManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val appStateManager: AppStateManager,
    private val statusUpdateService: StatusEventEmitter,
    infoBarManager: InfoBarController,
    private val bookmarksInteractors: BookmarksInteractors
) : LegacyTimelineViewModel<BookmarksUiState, BookmarksViewModelState>(videoManager, infoBarManager) {

    /**
     * Every write goes through update, which retries its lambda against the latest value, so the
     * collectors and loaders running in separate coroutines do not lose each other's changes.
     */
    private val viewModelState = MutableStateFlow(BookmarksViewModelState())

    override val stateFlow = viewModelState

    /**
     * Holds the link header of the most recent successful page. It is null until the first page
     * loads, and onLoadMoreBookmarkData does nothing while it is null.
     */
    private var pagination: LinkHeader? = null

    /**
     * Stays true for the whole first-page fetch. Both loaders check both flags before they start.
     */
    @Volatile
    private var initialLoading = false

    @Volatile
    private var loadingMore = false

    init {
        launch {
            // distinctUntilChanged drops a re-emitted equal list, and collectLatest cancels an
            // unfinished handler when a newer list arrives.
            bookmarksInteractors.getAllBookmarks().distinctUntilChanged().collectLatest { bookmarks ->
                viewModelState.update { uiState ->
                    uiState.copy(bookmarks = bookmarks)
                }.also {
                    // A non-empty list that arrives while the state is LOADING ends the spinner
                    // before the fetch returns. REFRESHING is left as it is, and an empty list
                    // keeps LOADING until the fetch result.
                    if (bookmarks.isNotEmpty() && viewModelState.value.loadingState == LoadingState.LOADING) {
                        viewModelState.update { currentState ->
                            currentState.copy(loadingState = LoadingState.SUCCEEDED)
                        }
                    }
                }
            }
        }
        launch {
            // The count passes on only after 500 ms with no newer value, so a burst of counts
            // during a page load or a bulk removal becomes a single state update.
            bookmarksInteractors.getBookmarkCount()
                .debounce(500)
                .collectLatest { count ->
                    viewModelState.update { uiState ->
                        uiState.copy(numberOfBookmarks = count)
                    }
                }
        }
    }

    /**
     * Requests the first page and keeps its link header for paging. With showLoading true, the
     * state first becomes REFRESHING when isReloading is set, else LOADING. Either way a success
     * sets SUCCEEDED and a failure sets FAILED.
     */
    suspend fun fetchMoreBookmarks(
        showLoading: Boolean = true,
        isReloading: Boolean = false,
    ) {
        if (showLoading) {
            viewModelState.update { currentState ->
                currentState.copy(
                    loadingState = if (isReloading) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }

        // Asks for a page of five bookmarks.
        bookmarksInteractors.fetchAllBookmarks.invoke(
            limit = 5
        ).also { result ->
            if (result.value !is Failure) {
                // Every non-Failure value is read as a PagedResponse for its link. A null link
                // leaves onLoadMoreBookmarkData nothing to follow.
                pagination = (result.value as PagedResponse<*>).link
                // A loaded first page ends the loading (or refreshing), an empty one too.
                viewModelState.update { currentState -> currentState.copy(loadingState = LoadingState.SUCCEEDED) }
            }
        }.failureOf()?.let { error ->
            viewModelState.update { currentState ->
                currentState.copy(loadingState = LoadingState.FAILED)
            }
            // The block below runs only when failureOf returns a non-null error.
            val duplicateValidationErrors = mutableSetOf<Any?>()
            val duplicateInvalidErrors = mutableSetOf<Any?>()
            // Turns the error into a message or null. A file-size error gives its size divided by
            // 1024 twice, and a rate-limit error gives its retryAfter value. Retry, auth, other,
            // MFA and new-device errors give null, as do all unlisted types.
            val message = when (error) {
                is ApiError.TruthErrors -> {
                    val firstValidationError = error.errors.let { errors ->
                        if (errors.isEmpty()) {
                            null
                        } else {
                            // Both sets are still empty here, so the first element of the list is
                            // returned.
                            errors.firstOrNull { element ->
                                !duplicateValidationErrors.contains(element.errorField) && !duplicateInvalidErrors.contains(
                                    element.errorCode
                                )
                            }
                        }
                    }

                    if (firstValidationError != null) {
                        // Only that one error is shown, even when the list holds several.
                        ErrorMapper.toErrorMessage(firstValidationError)
                    } else {
                        null
                    }
                }
                is ExceptionError -> {
                    // An exception with no message yields a null message.
                    error.exception.message?.let { Str(it) }
                }
                is GenericError -> Str(error.message)
                is FileTooLargeError ->
                    ResId(
                        ErrorKind.fileTooLarge,
                        (error.size / 1024 / 1024).toString()
                    )
                is RateLimitError ->
                    ResId(
                        ErrorKind.rateLimited,
                        error.retryAfter.toString()
                    )
                is ApiErrorRetry,
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiError.MFAChallengeError,
                is ApiError.NewDeviceDetectedError,
                -> null
                else -> null
            }

            // infoBarManager resolves to the base class member, because the constructor parameter
            // of that name is not a property. The message passed may be null.
            infoBarManager.showMessage(message)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun onLoadMoreBookmarkData() {
        launch {
            // Returns early while either load runs, before any page has loaded, or when the last
            // page had no next link, so scrolling past the end sends no request.
            if (loadingMore || initialLoading) return@launch
            val paginationLink = pagination ?: return@launch
            val nextUrl = paginationLink.next ?: return@launch
            // Set only after the checks pass. It is cleared in finally, so the flag drops even
            // when the fetch throws or the coroutine is cancelled.
            loadingMore = true

            try {
                bookmarksInteractors.fetchAllBookmarksNext.invoke(
                    urlNext = nextUrl
                ).also { result ->
                    if (result.value !is Failure) {
                        // The new link replaces the old one, so the next call follows this page's
                        // next URL. On failure the old link stays, and the same URL is requested
                        // again on the next call.
                        pagination = (result.value as PagedResponse<*>).link
                    }
                }.failureOf()?.let { error ->
                    viewModelState.update { currentState ->
                        currentState.copy(loadingState = LoadingState.FAILED)
                    }
                    val duplicateValidationErrors = mutableSetOf<Any?>()
                    val duplicateInvalidErrors = mutableSetOf<Any?>()
                    // Uses the same mapping as fetchMoreBookmarks. A failed next page also sets
                    // the whole screen to FAILED.
                    val message = when (error) {
                        is ApiError.TruthErrors -> {
                            val firstValidationError = error.errors.let { errors ->
                                if (errors.isEmpty()) {
                                    null
                                } else {
                                    errors.firstOrNull { element ->
                                        !duplicateValidationErrors.contains(element.errorField) && !duplicateInvalidErrors.contains(
                                            element.errorCode
                                        )
                                    }
                                }
                            }

                            if (firstValidationError != null) {
                                ErrorMapper.toErrorMessage(firstValidationError)
                            } else {
                                null
                            }
                        }
                        is ExceptionError -> {
                            error.exception.message?.let { Str(it) }
                        }
                        is GenericError -> Str(error.message)
                        is FileTooLargeError ->
                            ResId(
                                ErrorKind.fileTooLarge,
                                (error.size / 1024 / 1024).toString()
                            )
                        is RateLimitError ->
                            ResId(
                                ErrorKind.rateLimited,
                                error.retryAfter.toString()
                            )
                        is ApiErrorRetry,
                        is ApiErrorAuth,
                        is ApiErrorOther,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError,
                        -> null
                        else -> null
                    }

                    infoBarManager.showMessage(message)
                }
            } finally {
                // Without this reset, every later load-more call would return at the first check.
                loadingMore = false
            }
        }
    }

    /**
     * Loads the first page of bookmarks; later pages are loaded by [onLoadMoreBookmarkData].
     */
    fun getInitialBookmarks() {
        launch {
            // Repeated calls while a page is loading are dropped, so a quick double trigger sends
            // only one request.
            if (initialLoading || loadingMore) return@launch
            initialLoading = true

            try {
                // isReloading is left false, so the state shows LOADING, not REFRESHING.
                fetchMoreBookmarks(
                    showLoading = true
                )
            } finally {
                // Cleared even on failure or cancellation, so a later retry is not blocked.
                initialLoading = false
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun removeAllBookmarks() {
        launch {
            // Taken before the removal, which empties the repository's list.
            val heldBookmarks = viewModelState.value.bookmarks
            bookmarksInteractors.removeAllBookmarks.invoke().also { result ->
                if (result.value !is Failure) {
                    // Sends one Bookmarked event with bookmarked = false for each held item, keyed
                    // by its status id. Every item must be a TruthStatusState, or the cast throws.
                    heldBookmarks.forEach { bookmark ->
                        bookmark as TruthStatusState

                        statusUpdateService.sendEvent(
                            event = StatusEvent.Bookmarked(
                                statusId = bookmark.status.id,
                                bookmarked = false
                            )
                        )
                    }
                }
            }.failureOf()?.let { error ->
                viewModelState.update { currentState ->
                    currentState.copy(loadingState = LoadingState.FAILED)
                }
                val duplicateValidationErrors = mutableSetOf<Any?>()
                val duplicateInvalidErrors = mutableSetOf<Any?>()
                // A failed removal sends no events and leaves the held list in state as it is.
                val message = when (error) {
                    is ApiError.TruthErrors -> {
                        val firstValidationError = error.errors.let { errors ->
                            if (errors.isEmpty()) {
                                null
                            } else {
                                errors.firstOrNull { element ->
                                    !duplicateValidationErrors.contains(element.errorField) && !duplicateInvalidErrors.contains(
                                        element.errorCode
                                    )
                                }
                            }
                        }

                        if (firstValidationError != null) {
                            ErrorMapper.toErrorMessage(firstValidationError)
                        } else {
                            null
                        }
                    }
                    is ExceptionError -> {
                        error.exception.message?.let { Str(it) }
                    }
                    is GenericError -> Str(error.message)
                    is FileTooLargeError ->
                        ResId(
                            ErrorKind.fileTooLarge,
                            (error.size / 1024 / 1024).toString()
                        )
                    is RateLimitError ->
                        ResId(
                            ErrorKind.rateLimited,
                            error.retryAfter.toString()
                        )
                    is ApiErrorRetry,
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiError.MFAChallengeError,
                    is ApiError.NewDeviceDetectedError,
                    -> null
                    else -> null
                }

                infoBarManager.showMessage(message)
            }
        }
    }

    /**
     * Delegates to setLoading, which sets only the remove-all dialog flag.
     */
    fun showRemoveAllDialog(show: Boolean) = setLoading(show)

    /**
     * loadingState is left unchanged here. Only showRemoveAlBookmarksDialog is written.
     */
    fun setLoading(state: Boolean) {
        viewModelState.update { currentState ->
            currentState.copy(showRemoveAlBookmarksDialog = state)
        }
    }


}
