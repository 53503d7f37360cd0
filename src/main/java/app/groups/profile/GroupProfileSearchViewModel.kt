/*
 * Runs a text search inside one group's profile and keeps the screen state for it. Typed text is
 * debounced into queries, each query fetches a first page through the interactors, and later pages
 * are fetched on demand from the stored next-page URL. The result list itself comes from a
 * separate flow the interactors expose for the group, while the MutableStateFlow holds loading,
 * paging, query and relationship data. Each long-running coroutine is held in an AtomicReference
 * so it can be cancelled and replaced; a new query cancels the running search and page fetch, and
 * an account switch restarts the result and relationship subscriptions.
 */
package app.groups.profile

import androidx.lifecycle.SavedStateHandle
import appstate.AppStateManager
import app.common.base.LegacyTimelineViewModel as GroupViewModel
import app.errors.ResId
import app.errors.Str
import errormapping.ErrorMapper
import app.groups.GroupRelationshipStore as GroupRelationshipsCache
import infobar.InfoBarController as InfoBarManager
import app.preferences.PreferencesManager
import relationships.UserRelationshipsCache
import app.R
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.ApiFailure as Failure
import app.support2.onFailure
import app.support2.onSuccess
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import app.video.player.VideoPlayerManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GroupProfileSearchViewModel(
    savedStateHandle: SavedStateHandle,
    override val sessionManager: SessionManager,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val preferencesManager: PreferencesManager,
    override val appStateManager: AppStateManager,
    infoBarManager: InfoBarManager,
    videoManager: VideoPlayerManager,
    private val interactors: GroupProfileSearchInteractors,
) : GroupViewModel<GroupProfileSearchUiState, GroupProfileSearchViewModelState>(
    videoManager,
    infoBarManager,
) {

    /**
     * A missing id fails with error() and a blank one fails the check, so either case throws
     * IllegalStateException while the view model is being constructed, before any search can run.
     */
    private val groupId: String = (savedStateHandle.get<String>("groupId")
        ?: error("groupId is required for GroupProfileSearchViewModel but was null"))
        .also { validId ->
            check(!validId.isBlank()) {
                "groupId is required for GroupProfileSearchViewModel but was blank (received: '$validId')"
            }
        }

    /**
     * An absent name becomes an empty string rather than failing.
     */
    private val groupName: String = savedStateHandle.get<String>("groupName")
        ?: ""

    /**
     * With no replay and one extra buffer slot that drops the oldest value, emit never suspends;
     * if the collector is busy, a pending query is replaced by the newer one.
     */
    private val searchQueryFlow = MutableSharedFlow<LocalSearchQuery>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds the coroutine fetching the first page of the current query; replaced on every new
     * search and cancelled when the query is cleared.
     */
    private val searchJob = AtomicReference<Job?>(null)

    /**
     * Holds the coroutine fetching the next page, so a refresh, a new search or a closed search
     * can stop a page that is still loading.
     */
    private val nextPageJob = AtomicReference<Job?>(null)

    /**
     * Non-null while the result-list collector is running; subscribeToSearchResults checks it to
     * avoid starting a second collector.
     */
    private val searchResultsJob = AtomicReference<Job?>(null)

    private val relationshipJob = AtomicReference<Job?>(null)
    private val groupRelationshipJob = AtomicReference<Job?>(null)

    /**
     * Holds the collector of the session's user so onCleared can stop account tracking.
     */
    private val accountJob = AtomicReference<Job?>(null)

    /**
     * Seeded with the caches' current relationship values and the current account id, so the first
     * state already carries them before the collectors below deliver anything.
     */
    val state: MutableStateFlow<GroupProfileSearchViewModelState> = MutableStateFlow(
        GroupProfileSearchViewModelState(
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            groupId = groupId,
            groupName = groupName,
            adScopeKey = sessionId,
            currentAccountId = sessionManager.currentAccountId(),
        )
    )

    override val stateFlow: MutableStateFlow<GroupProfileSearchViewModelState>
        get() = state

    /**
     * Kotlin runs initializers in declaration order, so this block sees groupId and state already
     * set; the collectors started here would otherwise update an uninitialized flow.
     */
    init {
        subscribeQueryChanges()

        subscribeToSearchResults()

        subscribeToRelationshipUpdates()

        subscribeToAccountChanges()
    }

    /**
     * Each reference is swapped to null before cancelling, so a later subscribe call starts fresh
     * and a job is never cancelled twice.
     */
    public override fun onCleared() {
        super.onCleared()

        searchJob.getAndSet(null)?.cancel()

        nextPageJob.getAndSet(null)?.cancel()

        searchResultsJob.getAndSet(null)?.cancel()
        relationshipJob.getAndSet(null)?.cancel()
        groupRelationshipJob.getAndSet(null)?.cancel()

        accountJob.getAndSet(null)?.cancel()

        interactors.clearGroupProfileSearch()
    }

    /**
     * The emit runs in its own coroutine while the text field state is updated at once. A blank
     * value is sent as a null query, which performSearch treats as clearing the results.
     */
    fun onSearchValueUpdate(searchValue: String) {

        launch {
            searchQueryFlow.emit(
                LocalSearchQuery(
                    query = if (searchValue.isBlank()) null else searchValue,
                    isRefreshing = false
                )
            )
        }

        state.update { currentState ->
            currentState.copy(searchValue = searchValue, hasPerformedSearch = false)
        }
    }

    /**
     * Loading state: closing the search forces SUCCEEDED, an open search with isLoading forces
     * LOADING, and otherwise the current value is kept.
     */
    fun setSearching(isSearching: Boolean, isLoading: Boolean) {
        state.update { currentState ->
            currentState.copy(
                loadingState = when {
                    !isSearching -> LoadingState.SUCCEEDED
                    isLoading -> LoadingState.LOADING
                    else -> currentState.loadingState
                },
                isSearching = isSearching
            )
        }

        // Closing the search cancels both fetches, drops cached results and relationship maps, and
        // empties the query fields so the next opening starts clean.
        if (!isSearching) {
            searchJob.getAndSet(null)?.cancel()

            nextPageJob.getAndSet(null)?.cancel()

            interactors.clearGroupProfileSearch()

            state.update { s ->
                s.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    userRelationships = emptyMap(),
                    groupRelationships = emptyMap(),
                    isPaginating = false,
                    searchValue = "",
                    nextPageUrl = null,
                    searchedQuery = null,
                    showSearchResults = false
                )
            }
        }
    }

    fun refresh(searchValue: String) {
        // A blank value repeats the last search
        val valueToSearch = when {
            // Example: after a search for "cat", refresh("") searches "cat" again; if nothing was
            // searched yet, searchedQuery is null and the call returns.
            searchValue.isBlank() -> state.value.searchedQuery
            else -> searchValue
        }
        if (valueToSearch.isNullOrEmpty()) return

        // Cancelled first so a next-page request that is still loading does not complete after the
        // refresh has started.
        nextPageJob.getAndSet(null)?.cancel()

        launch {
            searchQueryFlow.emit(
                LocalSearchQuery(
                    query = valueToSearch,
                    isRefreshing = true
                )
            )
        }
    }

    /**
     * Ignored while a page is already loading, before any successful search, or when the last
     * response had no next link.
     */
    fun loadMore() {
        val currentState = state.value
        if (currentState.isPaginating || currentState.searchedQuery == null) return
        if (currentState.nextPageUrl.isNullOrBlank()) return

        launch {
            searchTruthsNextPage()
        }
    }

    /**
     * Runs for each debounced query. Cancelling the old jobs first means a slow earlier response
     * cannot overwrite the state of a newer query.
     */
    private suspend fun performSearch(
        query: String?,
        isRefreshing: Boolean,
        hideLoading: Boolean
    ) {

        searchJob.getAndSet(null)?.cancel()

        nextPageJob.getAndSet(null)?.cancel()

        // A null or empty query clears the cached results and hides the result list instead of
        // calling the server.
        if (query.isNullOrEmpty()) {
            interactors.clearGroupProfileSearch()

            state.update { s ->
                s.copy(
                    loadingState = LoadingState.SUCCEEDED,
                    isPaginating = false,
                    nextPageUrl = null,
                    searchedQuery = null,
                    showSearchResults = false
                )
            }
            return
        }

        // isRefreshing selects REFRESHING rather than LOADING so the screen can tell a refresh
        // from a first load.
        if (!hideLoading) {
            state.update { s ->
                s.copy(
                    loadingState = when {
                        isRefreshing -> LoadingState.REFRESHING
                        else -> LoadingState.LOADING
                    },
                    isPaginating = false,
                    hasPerformedSearch = false
                )
            }
        }

        // The fetch runs in its own job so the next performSearch or setSearching(false) can
        // cancel it.
        searchJob.set(
            launch {
                searchTruths(query = query)
            }
        )
    }

    /**
     * Only the paging and query fields change here; the result list in state is set only by the
     * flow collected in subscribeToSearchResults. A null next link marks the last page, which
     * makes loadMore do nothing. On failure, failedQuery records the query and nextPageUrl is
     * cleared so paging stops.
     */
    private suspend fun searchTruths(query: String) {
        interactors.fetchGroupProfileSearch.fetch(groupId, query)
            .onSuccess { response ->
                state.update { s ->
                    s.copy(
                        loadingState = LoadingState.SUCCEEDED,
                        hasPerformedSearch = true,
                        nextPageUrl = response.link?.next,
                        searchedQuery = query,
                        showSearchResults = true,
                        failedQuery = null
                    )
                }
            }
            .onFailure { error ->
                state.update { s ->
                    s.copy(loadingState = LoadingState.FAILED, nextPageUrl = null, failedQuery = query)
                }
                // Shown after the state update, so the FAILED state is already in place when the
                // message appears.
                showFailure(error)
            }
    }

    /**
     * The URL and query are read again because state may have changed between loadMore's check and
     * this coroutine running.
     */
    private suspend fun searchTruthsNextPage() {
        val nextPageUrl = state.value.nextPageUrl
        val query = state.value.searchedQuery

        if (nextPageUrl.isNullOrBlank() || query == null) return

        nextPageJob.getAndSet(null)?.cancel()

        state.update { s ->
            s.copy(
                loadingState = LoadingState.LOADING,
                isPaginating = true
            )
        }

        nextPageJob.set(
            launch {
                interactors.fetchGroupProfileSearchNext.fetch(
                    nextPageUrl = nextPageUrl,
                    groupId = groupId
                )
                    .onSuccess { response ->
                        state.update { s ->
                            s.copy(
                                loadingState = LoadingState.SUCCEEDED,
                                nextPageUrl = response.link?.next,
                                isPaginating = false
                            )
                        }
                    }
                    .onFailure { error ->
                        state.update { s ->
                            s.copy(loadingState = LoadingState.FAILED, isPaginating = false)
                        }
                        // A failed page leaves nextPageUrl unchanged, so a later loadMore asks for
                        // the same page again.
                        showFailure(error)
                    }
            }
        )
    }

    private fun subscribeQueryChanges() {
        launch {
            // Only a query followed by 500 ms without another emission is searched; typing "c",
            // "ca", "cat" within that window runs a single search for "cat". collectLatest drops
            // work on an older query when a newer one arrives.
            searchQueryFlow.debounce(500).collectLatest { query ->
                performSearch(query.query, query.isRefreshing, hideLoading = false)
            }
        }
    }

    /**
     * Compares each emitted user id with the stored one and acts only on a change.
     */
    private fun subscribeToAccountChanges() {
        accountJob.set(
            launch {
                sessionManager.user.collect { user ->
                    val newAccountId = user?.userId

                    if (newAccountId != state.value.currentAccountId) {

                        // A change away from a known account resets everything, including a logout
                        // where the new id is null. The first id after a null one is only
                        // recorded, so signing in does not wipe a search.
                        if (state.value.currentAccountId != null) {
                            // Cancel all jobs
                            searchJob.getAndSet(null)?.cancel()

                            nextPageJob.getAndSet(null)?.cancel()

                            searchResultsJob.getAndSet(null)?.cancel()

                            relationshipJob.getAndSet(null)?.cancel()
                            groupRelationshipJob.getAndSet(null)?.cancel()

                            // Clear the cached group profile search
                            interactors.clearGroupProfileSearch()

                            // Reset the search state for the new account
                            state.update { s ->
                                s.copy(
                                    loadingState = LoadingState.SUCCEEDED,
                                    userRelationships = emptyMap(),
                                    groupRelationships = emptyMap(),
                                    searchValue = "",        // Clear search field
                                    searchResults = listOf(),
                                    nextPageUrl = null,
                                    isPaginating = false,
                                    currentAccountId = newAccountId,
                                    searchedQuery = null,
                                    showSearchResults = false,
                                    failedQuery = null       // Clear failed query
                                )
                            }

                            // Reset subscriptions for new account context
                            subscribeToSearchResults()
                            // subscribeToSearchResults starts again only because its job reference
                            // was set to null above; relationship collectors were cancelled above,
                            // so starting them again does not duplicate them.
                            subscribeToRelationshipUpdates()
                        } else {
                            // Records the first known account without touching the search.
                            state.update { s -> s.copy(currentAccountId = newAccountId) }
                        }
                    }
                }
            }
        )
    }

    /**
     * Incoming maps are merged with +, so new entries override the same keys and older keys stay:
     * a map {a→1} merged with {a→2, b→3} becomes {a→2, b→3}. The maps are emptied only by
     * setSearching(false) and account changes.
     */
    private fun subscribeToRelationshipUpdates() {
        relationshipJob.set(
            launch {
                userRelationshipsCache.relationshipsFlow.collect { relationships ->
                    state.update { s ->
                        s.copy(userRelationships = s.userRelationships + relationships)
                    }
                }
            }
        )

        groupRelationshipJob.set(
            launch {
                groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                    state.update { s ->
                        s.copy(groupRelationships = s.groupRelationships + relationships)
                    }
                }
            }
        )
    }

    private fun subscribeToSearchResults() {
        // Returns early while a collector reference exists, including one whose coroutine ended
        // after an error, until onCleared or an account change resets it.
        if (searchResultsJob.get() != null) return
        searchResultsJob.set(
            launch {
                // collectLatest replaces the whole list in state with each emission from the
                // interactors.
                try {
                    interactors.getGroupProfileSearchResults(groupId)
                        .collectLatest { results ->
                            state.update { s ->
                                s.copy(searchResults = results)
                            }
                        }
                } catch (e: CancellationException) {
                    // Cancellation from onCleared or an account switch is rethrown so it is not
                    // reported as a failed search.
                    throw e
                } catch (e: Exception) {
                    // Any other error sets FAILED and empties the list; the collector then ends
                    // and is not restarted here.
                    state.update { s ->
                        s.copy(loadingState = LoadingState.FAILED, searchResults = listOf())
                    }
                }
            }
        )
    }

    // Shows the message for a failed request in the info bar
    private fun showFailure(failure: Failure) {
        // Each failure type is turned into a message or null and passed to the info bar.
        val infoBar = infoBarManager

        when (failure) {
            is TruthErrors -> {
                // An empty error list still calls the info bar, with no specific message.
                if (failure.errors.isEmpty()) {
                    infoBar.showMessage(null)
                } else {
                    // Both ignore sets are empty, so the first error in the list is the one mapped
                    // and shown.
                    val ignoredCodes = emptySet<String>()
                    val ignoredFields = emptySet<String>()
                    val nonIgnoredError =
                        failure.errors.firstOrNull { error ->
                            error.errorCode.toString() !in ignoredCodes && error.errorField.toString() !in ignoredFields
                        }
                    nonIgnoredError?.let {
                        val msg = ErrorMapper.map(it)
                        infoBar.showMessage(msg)
                    }
                }
            }

            is ExceptionError -> {
                // An exception without a message passes null to the info bar.
                infoBar.showMessage(failure.exception.message?.let { Str(it) })
            }

            is GenericError -> infoBar.showMessage(Str(failure.message))

            is FileTooLargeError ->
                infoBar.showMessage(
                    ResId(
                        R.string.error_file_too_large,
                        (failure.size / (1024 * 1024)).toString()
                    )
                )

            is RateLimitError ->
                infoBar.showMessage(ResId(R.string.error_rate_limit, failure.retryAfter.toString()))

            is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther -> infoBar.showMessage(
                null
            )

            is MFAChallengeError,
            is NewDeviceDetectedError -> infoBar.showMessage(null)
        }
    }
}
