/*
 * Runs a status search limited to one profile's account and exposes results, relationship maps and
 * loading state through one MutableStateFlow. Typed text enters a shared query flow via
 * onSearchValueUpdate, and subscribeQueryChanges debounces it before searchTruths calls the search
 * interactor with a "from:" prefix. The search call itself never writes results: three collectors
 * started in init copy the interactors' result list and relationship maps into the state as they
 * change. onLoadMore pages through the saved link header, onRefresh re-emits the query flagged as
 * refreshing, and clearing the text restarts the query subscription and empties the caches.
 */
package app.profile

import androidx.lifecycle.SavedStateHandle
import app.chat.model.Identified
import app.R
import app.common.base.LegacyTimelineViewModel
import errormapping.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.groups.GroupRelationshipStore
import app.navigation.routes.AlertsGraph
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.userprofile.interactors.UserProfileSearchInteractors
import app.video.player.VideoPlayerManager
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.SearchType
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import infobar.InfoBarController as InfoBarManager
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import relationships.UserRelationshipsCache
import appstate.AppStateManager
import core.navigation.NavKey
import app.support2.onSuccess
import java.util.UUID

class UserProfileSearchViewModel(
    savedStateHandle: SavedStateHandle,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    private val interactors: UserProfileSearchInteractors,
    override val appStateManager: AppStateManager,
    infoBarManager: InfoBarManager,
    videoManager: VideoPlayerManager
) : LegacyTimelineViewModel<UserProfileSearchUiState, UserProfileSearchViewModelState>(
    videoManager, infoBarManager
) {

    private val accountName = savedStateHandle.get<String>("acct")?.let { acct ->
        URLDecoder.decode(acct, StandardCharsets.UTF_8.toString())
            .trim()
            .replace("@","")
    }

    /**
     * With replay 0 only a subscribed collector sees emissions, and DROP_OLDEST with one slot
     * means a burst keeps just the newest waiting query.
     */
    private val queryFlow = MutableSharedFlow<LocalSearchQuery>(
        replay = 0,
        extraBufferCapacity = 1, // Capacity 1 ensures rapid emissions are buffered without suspending
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds the next-page load so a new onLoadMore can cancel the previous one.
     */
    private var searchJob: Job? = null
    /**
     * Holds the debounced query collector, replaced when the search text is cleared.
     */
    private var queryJob: Job? = null

    /**
     * Each list emitted by the result flow replaces feedItems wholesale; this is the only place in
     * the class that sets feedItems.
     */
    private inner class TruthsCollector : FlowCollector<List<Identified>> {
        override suspend fun emit(value: List<Identified>) = updateTruths(value)
        fun updateTruths(value: List<Identified>) = _uiState.update {
            it.copy(
                feedItems = value
            )
        }
    }

    /**
     * Replaces the whole user relationship map on every emission rather than merging it.
     */
    private inner class UserRelationshipCollector : FlowCollector<Map<String, UserRelationship>> {
        override suspend fun emit(value: Map<String, UserRelationship>) =
            updateUserRelationships(value)
        fun updateUserRelationships(value: Map<String, UserRelationship>) =
            _uiState.update {
                it.copy(
                    userRelationships = value
                )
            }
    }

    /**
     * Replaces the whole group relationship map on every emission rather than merging it.
     */
    private inner class GroupRelationshipCollector : FlowCollector<Map<String, GroupRelationship>> {
        override suspend fun emit(value: Map<String, GroupRelationship>) =
            updateGroupRelationships(value)
        fun updateGroupRelationships(value: Map<String, GroupRelationship>) =
            _uiState.update {
                it.copy(
                    groupRelationships = value
                )
            }
    }

    /**
     * Declared before init, so it already exists when the collectors start updating it; adScopeKey
     * is a random UUID fixed for this ViewModel's lifetime.
     */
    private val _uiState: MutableStateFlow<UserProfileSearchViewModelState> = MutableStateFlow(
        value = UserProfileSearchViewModelState(
            userRelationships = mapOf(),
            groupRelationships = mapOf(),
            userAccount = accountName ?: "",
            adScopeKey = UUID.randomUUID().toString(),
        )
    )

    init {
        // Subscribes before any query can be emitted, since with replay 0 an earlier emission
        // would be lost.
        subscribeQueryChanges()

        launch {
            interactors.getSearchResultsList().collect(TruthsCollector())
        }
        launch {
            interactors.getUserRelationshipsUpdates.getUserRelationships().collect(UserRelationshipCollector())
        }
        launch {
            interactors.getGroupRelationshipsUpdates.getGroupRelationships().collect(GroupRelationshipCollector())
        }

        launch {
            // Choosing the Alerts tab while searching opens the alerts.
            appStateManager.getNavigationEvents().collect { if (it.navKey == NavKey.Alerts) {
                navHandler.navigate(AlertsGraph.AlertsStartScreen.AlertsStartRoute)
            } }
        }
    }

    /**
     * Cancels a pending page load and empties the interactor's search caches when the ViewModel is
     * cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
        interactors.clearSearch.clearCaches()
    }

    /**
     * Blank text is emitted as a null query, which searchTruths ends early without showing
     * loading, e.g. "  " changes nothing but searchValue.
     */
    fun onSearchValueUpdate(searchValue: String) {
        launch {
            val query = if (searchValue.isBlank()) null else searchValue
            queryFlow.emit(LocalSearchQuery(query = query, isRefreshing = false))
        }

        // Only an exactly empty string resets: paging is cancelled, the query collector is
        // restarted so pending or running searches are dropped, caches are cleared and loading
        // shows SUCCEEDED.
        if (searchValue.isEmpty()) {
            searchJob?.cancel()
            searchJob = null
            queryJob?.cancel()
            subscribeQueryChanges()
            interactors.clearSearch.clearCaches()
            _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
        }

        _uiState.update {
            it.copy(
                searchValue = searchValue
            )
        }
    }

    /**
     * Not searching gives SUCCEEDED, searching and loading gives LOADING, and searching without
     * loading keeps the current state.
     */
    fun updateSearchState(isSearching: Boolean, isLoading: Boolean) {
        _uiState.update {
            it.copy(
                loadingState = if (!isSearching) {
                    LoadingState.SUCCEEDED
                } else if (isLoading) {
                    LoadingState.LOADING
                } else it.loadingState,
                isSearching = isSearching,
            )
        }

        // Leaving search also clears the text, running the full reset in onSearchValueUpdate.
        if (!isSearching) {
            onSearchValueUpdate("")
        }
    }

    @OptIn(FlowPreview::class)
    private fun subscribeQueryChanges() {
        // debounce passes a query only after 500 ms without a newer one, and collectLatest cancels
        // a running search when a newer query arrives, e.g. "a", "ab", "abc" typed quickly search
        // only "abc".
        queryJob = launch {
            queryFlow
                .debounce(500L)
                .collectLatest {
                    searchTruths(
                        query = it.query,
                        isRefreshing = it.isRefreshing,
                        hideLoading = it.query.isNullOrEmpty()
                    )
            }
        }
    }

    /**
     * hideLoading is true for null or empty queries, so those never switch the state to LOADING or
     * REFRESHING.
     */
    private suspend fun searchTruths(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (
            !hideLoading &&
            !query.isNullOrEmpty()
        ) {
            _uiState.update {
                it.copy(
                    loadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                )
            }
        }

        // A null query stops here, leaving the link header and loading state as they were.
        if (query == null) return

        // Same value as accountName except that a missing argument is "" here.
        val accountName = _uiState.value.userAccount

        // Restricts the status search to the profile's account
        val result = interactors.performSearch.search(
            query = "from:$accountName $query",
            searchType = SearchType.STATUSES,
            acct = accountName,
            isRefreshing = isRefreshing
        )

        // Clearing the link header leaves onLoadMore with no next page, and the state becomes
        // FAILED; exactly one message is shown per failure type.
        result.failureOf()?.let { failure ->
            interactors.setSearchLinkHeader.saveLinkHeader(null)
            _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
            val errorCodes = mutableSetOf<Any?>()
            val errorFields = mutableSetOf<Any?>()

            when (failure) {
                is TruthErrors -> {
                    if (failure.errors.isNotEmpty()) {
                        // errorFields and errorCodes are empty here, so this picks the first error
                        // in the list.
                        val firstError =
                            failure.errors.firstOrNull { it.errorField !in errorFields && it.errorCode !in errorCodes }
                        firstError?.let { infoBarManager ephemeralError ErrorMapper.map(error = it) }
                    }
                    else{
                        // Failures that carry no usable message pass null to the info bar.
                        infoBarManager ephemeralError null
                    }
                }
                is ExceptionError ->
                    infoBarManager.ephemeralError(failure.exception.message?.let { Str(it) })
                is GenericError ->
                    infoBarManager ephemeralError Str(failure.message)
                is FileTooLargeError -> {
                    // Integer division turns bytes into whole mebibytes, e.g. 5_500_000 bytes
                    // gives "5".
                    infoBarManager ephemeralError ResId(R.string.file_too_large_error, (failure.size / 1024 / 1024).toString())
                }
                is RateLimitError ->
                    infoBarManager ephemeralError ResId(R.string.rate_limit_error, failure.retryAfter.toString())
                is ApiErrorRetry,
                is ApiErrorAuth,
                is ApiErrorOther,
                is MFAChallengeError,
                is NewDeviceDetectedError -> {
                    infoBarManager ephemeralError null
                }
            }
        }


        // Success only marks SUCCEEDED and ends searching; the results arrive separately through
        // TruthsCollector.
        result.onSuccess {
            _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, isSearching = false) }
        }
    }

    /**
     * Does nothing when the search text is null or empty, or when no next link is saved.
     */
    private suspend fun searchTruthsNextPage() {
        if (_uiState.value.searchValue.orEmpty().isEmpty()) {
            return
        }

        // The next link is null after any failure, since both search paths clear the header then.
        val lastPageLink = interactors.getSearchLinkHeader.getProfile().value?.next ?: return


        val result = interactors.performSearchNext.loadNextPage(
           nextPageUrl = lastPageLink
        )

        // Same handling as the first-page failure, including clearing the header, which stops
        // further paging.
        result.failureOf()?.let { failure ->
            interactors.setSearchLinkHeader.saveLinkHeader(null)
            _uiState.update { it.copy(loadingState = LoadingState.FAILED) }
            val errorCodes = mutableSetOf<Any?>()
            val errorFields = mutableSetOf<Any?>()

            when (failure) {
                is TruthErrors -> {
                    if (failure.errors.isNotEmpty()) {
                        val firstError =
                            failure.errors.firstOrNull { it.errorField !in errorFields && it.errorCode !in errorCodes }
                        firstError?.let { infoBarManager ephemeralError ErrorMapper.map(error = it) }
                    }
                    else{
                        infoBarManager ephemeralError null
                    }
                }
                is ExceptionError ->
                    infoBarManager.ephemeralError(failure.exception.message?.let { Str(it) })
                is GenericError ->
                    infoBarManager ephemeralError Str(failure.message)
                is FileTooLargeError -> {
                    infoBarManager ephemeralError ResId(R.string.file_too_large_error, (failure.size / 1024 / 1024).toString())
                }
                is RateLimitError ->
                    infoBarManager ephemeralError ResId(R.string.rate_limit_error, failure.retryAfter.toString())
                is ApiErrorRetry,
                is ApiErrorAuth,
                is ApiErrorOther,
                is MFAChallengeError,
                is NewDeviceDetectedError -> {
                    infoBarManager ephemeralError null
                }
            }
        }


        // A loaded page ends searching just like a first-page success.
        result.onSuccess {
            _uiState.update { it.copy(loadingState = LoadingState.SUCCEEDED, isSearching = false) }
        }
    }

    /**
     * Hands the base class the same MutableStateFlow that every update here writes to.
     */
    override val stateFlow: MutableStateFlow<UserProfileSearchViewModelState> get() = _uiState

    /**
     * Cancelling first means at most one page load started here runs at a time.
     */
    fun onLoadMore(){
        searchJob?.cancel()
        searchJob = launch {
            searchTruthsNextPage()
        }
    }

    /**
     * Only an empty string is skipped, so whitespace-only text is searched; the query still goes
     * through the 500 ms debounce and shows REFRESHING instead of LOADING.
     */
    fun onRefresh(searchValue: String){
        if (searchValue.isNotEmpty()) {
            launch {
                queryFlow.emit(LocalSearchQuery(query = searchValue, isRefreshing = true))
            }
        }
    }
}
