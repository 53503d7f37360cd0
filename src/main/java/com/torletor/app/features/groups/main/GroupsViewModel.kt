/*
 * Drives a groups screen: one MutableStateFlow of GroupsViewState, built in init, holds the tab,
 * search text, result lists, loading states and a map of relationships. Search input goes into
 * searchFlow, is debounced, and becomes a request on each of two shared flows. Each flow has one
 * collector that runs searchMyGroups or searchFindGroups one request at a time, calls
 * groupsApiService and keeps a page cursor for later pages. Discover content (suggested groups and
 * trending truths) loads at startup, with a flag for each kind that blocks a duplicate request.
 * The suggested groups list and the relationships map are changed in place, because the header
 * list item holds those same instances.
 */
package com.torletor.app.features.groups.main

import base.BaseViewModel
import video.VideoManager
import app.actions.EngagementActions as BaseTimelineInteractors
import listitems.GroupsEmptyItem
import listitems.GroupsSearchItem
import repositories.GroupsRepository
import repositories.RecentSearch
import repositories.RecentSearchesRepository
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultDetails
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import formatting.formatDetails
import apirequest.ApiRequest.Companion.launchRequest
import network.ApiResponse2
import searchmodels.SearchRequest
import searchmodels.SearchState
import app.data.GroupsUpdateService
import updates.PageCursor
import app.data.StatusEventEmitter as StatusUpdateService
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.groups.TruthGroup
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import com.torletor.app.features.groups.main.tabs.GroupsTabType
import groupsdata.GroupRelationshipsCache
import groupsdata.GroupsApiService
import infobar.InfoBarManager
import ads.AdImpressionManager
import rumble.RumbleApiService
import interactors.GroupsInteractors
import groupsstate.GroupsIntent
import groupsstate.GroupsViewState
import errorhandling.ApiErrorMapper
import errorhandling.ErrorMessage
import errorhandling.awaitResponse
import resources.ErrorStrings
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Most constructor arguments go straight to BaseViewModel; groupsApiService, infoBarManager and
 * groupsUpdateService are not kept as properties here, so member functions reach them through the
 * base class.
 */
@OptIn(FlowPreview::class)
class GroupsViewModel(
    override val groupRelationshipsCache: GroupRelationshipsCache,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val groupsRepository: GroupsRepository,
    videoManager: VideoManager,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    private val statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager,
    override val preferencesManager: PreferencesManager,
    private val interactors: GroupsInteractors,
    baseTimelineInteractors: BaseTimelineInteractors,
) : BaseViewModel<GroupsIntent, GroupsViewState>(
        statusApiService = statusApiService,
        rumbleApiService = rumbleApiService,
        groupsApiService = groupsApiService,
        videoManager = videoManager,
        infoBarManager = infoBarManager,
        statusUpdateService = statusUpdateService,
        groupsUpdateService = groupsUpdateService,
        adImpressionManager = adImpressionManager,
        interactors = baseTimelineInteractors,
    ) {
    /**
     * Set before the trending request starts and cleared only in onError, so after a success it
     * stays true and later calls to getTrendingGroupTruths return at once.
     */
    private var trendingGroupsRequested = false
    /**
     * A null cursor, or one whose next is null, means there is no further page; a fresh search
     * resets the cursor to null before it requests page one.
     */
    private var myGroupsCursor: PageCursor? = null
    private var findGroupsCursor: PageCursor? = null
    private var trendingGroupsCursor: PageCursor? = null

    /**
     * Compose state shared with GroupsSearchItem in init, and used as the guard against
     * overlapping suggested group requests.
     */
    private val loadingSuggestedGroups = mutableStateOf(false)

    /**
     * The initial SearchState(null, false) is skipped by drop(1) in init, so only real input
     * changes start searches.
     */
    private val searchFlow = MutableStateFlow(SearchState(null, false))
    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends; while the collector is
     * busy, a newer request replaces the one waiting. For example, if requests A, B and C arrive
     * while A runs, B is dropped and C runs next.
     */
    private val myGroupsRequest: MutableSharedFlow<SearchRequest> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val findGroupsRequest: MutableSharedFlow<SearchRequest> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * No initializer: init assigns it before any collector or request is started.
     */
    override val state: MutableStateFlow<GroupsViewState>

    fun updateGroup(group: TruthGroup) {
        groupsRepository.updateGroup(group)
    }

    fun clearRecentSearches() {
        recentSearchesRepository.clearSearches(RecentSearch.Type.GROUPS)
    }

    fun addRecentSearch(searchItem: String) {
        recentSearchesRepository.addSearch(searchItem, RecentSearch.Type.GROUPS)
    }

    fun getSuggestedGroups() {
        // The flag is cleared in both onError and onSuccess, so a new call is accepted once the
        // current request ends either way.
        if (loadingSuggestedGroups.value) return
        loadingSuggestedGroups.value = true
        launchRequest {
            onError {
                loadingSuggestedGroups.value = false
            }
            val result = execute { groupsApiService.getSuggestedGroups() }
            onSuccess {
                // Results replace the contents of the existing list in place.
                // GroupsSearchItem holds this same list instance.
                state.value.suggestedGroups.clear()
                state.value.suggestedGroups.addAll(result.items)
                loadingSuggestedGroups.value = false
            }
        }
    }

    fun clearInfoBar() {
        state.update { it.copy(showInfoBar = false) }
    }

    /**
     * Returns the Job so a caller can wait for the page; it does nothing if there is no cursor or
     * no next page, and only the cursor is stored from the result.
     */
    fun onLoadMoreTrendingGroupTruths(): Job =
        viewModelScope.launch {
            val next = trendingGroupsCursor?.next
            if (next != null) {
                launchRequest {
                    val result = execute { groupsApiService.getTrendingGroupTruths(next) }
                    onSuccess {
                        trendingGroupsCursor = result.nextPage
                    }
                }.join()
            }
        }

    // Handles updating items in response to a search input change.
    // The handler is configured with a debounce to reduce request frequency in response to rapid user
    // input.
    fun setSearchValue(
        searchValue: String,
        withDebounce: Boolean,
    ) {
        // A blank query becomes null, so "   " is treated the same as no query, both by the
        // searches and by distinctUntilChanged.
        searchFlow.update {
            it.copy(
                query = searchValue.ifBlank { null },
                useSearchDebounce = withDebounce,
            )
        }
        // update the view state with the new search value to set as component values.
        state.update {
            // searchValue keeps the raw text, whitespace included, for the input field, while
            // searchFlow holds the normalized query.
            it.copy(searchValue = searchValue)
        }
    }

    fun reloadSuggestedGroups() {
        getSuggestedGroups()
    }

    /**
     * The default query is read from searchFlow when the call is made, so a caller that passes
     * none searches the current input.
     */
    fun searchFindGroupsRequest(
        query: String? = searchFlow.value.query,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        fetchNextPage: Boolean = false,
    ) {
        // emit is a suspend function, so it runs in a coroutine; the buffer means it completes
        // without waiting for the search.
        viewModelScope.launch {
            findGroupsRequest.emit(
                SearchRequest(
                    query,
                    isRefreshing,
                    hideLoading,
                    fetchNextPage,
                ),
            )
        }
    }

    fun clearSearchLoading() {
        state.update { it.copy(loadingMore = false) }
    }

    /**
     * Same as searchFindGroupsRequest, but it feeds the my groups collector.
     */
    fun searchMyGroupsRequest(
        query: String? = searchFlow.value.query,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        fetchNextPage: Boolean = false,
    ) {
        viewModelScope.launch {
            myGroupsRequest.emit(
                SearchRequest(
                    query,
                    isRefreshing,
                    hideLoading,
                    fetchNextPage,
                ),
            )
        }
    }

    fun setSearching(isSearching: Boolean) {
        state.update { it.copy(searching = isSearching) }
        // Leaving search mode clears the input without debounce, which through searchFlow reruns
        // both searches with a null query if the query was not already null.
        if (!isSearching) {
            setSearchValue("", false)
        }
    }

    fun switchTab(selectedTab: GroupsTabType) {
        state.update { it.copy(selectedTab = selectedTab) }
        // Persisted so init can restore the last tab as the initial state.
        preferencesManager.set(TruthPrefKey.LastGroupTab, selectedTab)
    }

    override fun subscribeStatusUpdates() {
        viewModelScope.launch {
            // Each status update asks for both parts of discover content again, and each request
            // is still subject to its own guard flag.
            statusUpdateService.updates.collect {
                reloadSuggestedGroups()
                getTrendingGroupTruths()
            }
        }
    }

    private fun subscribeGroupUpdates() {
        viewModelScope.launch {
            groupsUpdateService.updates.collect {
                // Removes the updated group from the suggested list in place, with no new state
                // emission.
                removeItemById(it.id)
            }
        }
    }

    // marks the discover content as loading and requests suggested groups and trending truths
    private fun loadDiscoverContent() {
        // Only sets the loading state here.
        state.update { it.copy(discoverLoadingState = LoadingState.LOADING) }
        getSuggestedGroups()
        getTrendingGroupTruths()
    }

    private fun getTrendingGroupTruths() {
        if (trendingGroupsRequested) return
        trendingGroupsRequested = true
        launchRequest {
            onError {
                trendingGroupsRequested = false
            }
            // A null argument asks for the first page; the returned cursor is what
            // onLoadMoreTrendingGroupTruths pages from.
            val result = execute { groupsApiService.getTrendingGroupTruths(null) }
            onSuccess {
                trendingGroupsCursor = result.nextPage
            }
        }
    }

    private fun removeItemById(groupId: String) {
        // An in-place change to the list the header item holds; an id that is not in the list
        // changes nothing.
        state.value.suggestedGroups.removeIf { it.id == groupId }
    }

    private suspend fun searchMyGroups(
        query: String?,
        isRefreshing: Boolean,
        hideLoading: Boolean,
        fetchNextPage: Boolean,
    ) {
        // The next-page path only advances the cursor and fetches relationships for the new ids;
        // it stores no items in state, and it does nothing when there is no cursor.
        if (fetchNextPage) {
            val cursor = myGroupsCursor
            if (cursor != null) {
                val next = cursor.next ?: return
                launchRequest {
                    val result = execute { groupsApiService.getNextPage(next) }
                    onSuccess {
                        myGroupsCursor = result.nextPage
                        fetchRelationships(result.items.map { it.id })
                    }
                }.join()
            }
            return
        }

        // show the loading indicator unless it is hidden for an active query
        if (!hideLoading || query == null) {
            state.update {
                it.copy(myGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }
        }
        // Cleared before page one is requested, so a failed request leaves no cursor behind and
        // next-page calls stop.
        myGroupsCursor = null
        // the pending groups count is only requested without a query
        val pendingGroupsDeferred =
            if (query == null) {
                coroutineScope {
                    async { groupsApiService.getPendingGroups() }
                }
            } else {
                null
            }

        launchRequest {
            val result = execute { groupsApiService.getMyGroups(query) }
            onSuccess {
                myGroupsCursor = result.nextPage
                fetchRelationships(result.items.map { it.id })
            }
        }.join()

        // The response is null when a query was given, so neither branch below runs.
        val response = pendingGroupsDeferred?.awaitResponse()
        if (response is ApiResponse2.ApiResponseSuccess) {
            // X-Total-Count is parsed as a Long; if the header is missing or not numeric,
            // totalCount keeps its old value.
            response.headers[TOTAL_COUNT_HEADER]?.toLongOrNull()?.let { totalCount ->
                state.update { it.copy(totalCount = totalCount) }
            }
        } else if (response is ApiResponse2.ApiResponseError) {
            handleApiError(response.error)
        }
    }

    /**
     * Unlike searchMyGroups, the next-page path here appends the new items to findGroups and sends
     * errors to handleApiError.
     */
    private suspend fun searchFindGroups(
        query: String?,
        isRefreshing: Boolean,
        hideLoading: Boolean,
        fetchNextPage: Boolean,
    ) {
        if (fetchNextPage) {
            val next = findGroupsCursor?.next ?: return
            when (val response = groupsApiService.getNextPage(next)) {
                is ApiResponse2.ApiResponseSuccess -> {
                    val page = response.body
                    findGroupsCursor = page.nextPage
                    fetchRelationships(page.items.map { it.id })
                    state.update { it.copy(findGroups = it.findGroups + page.items) }
                }

                is ApiResponse2.ApiResponseError -> {
                    handleApiError(response.error)
                }
            }
            return
        }

        // A null query clears the results and sets LOADING without making a request; the cursor is
        // left unchanged.
        if (query == null) {
            state.update { it.copy(findGroupsLoadingState = LoadingState.LOADING, findGroups = emptyList()) }
            return
        }

        // The indicator depends on hideLoading alone, because a query is always present by this
        // point.
        if (!hideLoading) {
            state.update {
                it.copy(findGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }
        }

        findGroupsCursor = null

        launchRequest {
            val result = execute { groupsApiService.searchGroups(query) }
            onSuccess {
                findGroupsCursor = result.nextPage
                fetchRelationships(result.items.map { it.id })
                // A fresh search replaces the list, while next-page results are appended.
                state.update { it.copy(findGroups = result.items) }
            }
        }.join()
    }

    /**
     * ApiErrorMapper classifies the error into a result type, and that type decides what
     * infoBarManager.show gets: a text or resource message, null, or nothing at all when the
     * function returns early.
     */
    private fun handleApiError(apiError: ApiError) {
        val errorHandler = ApiErrorMapper(apiError)
        val errorMessage: ErrorMessage? =
            when (val result = errorHandler.result) {
                is ApiError.TruthErrors -> {
                    // An empty error list yields null, which is passed on to show.
                    if (result.errors.isEmpty()) {
                        null
                    } else {
                        // the first error that is neither an ignored code nor an ignored message
                        val error =
                            result.errors.firstOrNull {
                                !errorHandler.ignoredCodes.contains(it.code) &&
                                    !errorHandler.ignoredMessages.contains(it.message)
                            } ?: return
                        errorHandler.toMessage(error)
                    }
                }

                is ApiResult.Failure -> {
                    // A throwable without a message gives null.
                    result.throwable.message?.let { ErrorMessage.Text(it) }
                }

                is ApiResultMessage -> {
                    ErrorMessage.Text(result.message)
                }

                is ApiResultDetails -> {
                    ErrorMessage.Resource(ErrorStrings.errorDetails, result.formatDetails())
                }

                is ApiResultCodeError -> {
                    ErrorMessage.Resource(ErrorStrings.errorCode, result.code.toString())
                }

                is ApiResultHttpError,
                is ApiResultRateLimited,
                is ApiResultOffline,
                is ApiResultTimeout,
                is ApiResultNetworkError,
                is ApiError.MFAChallengeError,
                -> null

                else -> return
            }

        infoBarManager.show(errorMessage)
    }

    private companion object {
        /**
         * Response header that carries the total count of pending groups.
         */
        private const val TOTAL_COUNT_HEADER = "X-Total-Count"
    }

    init {
        // Called in init, so it runs after the property initializers above but before state
        // exists.
        val savedSearchValue = savedSearchValue()
        val lastSelectedTab: GroupsTabType = preferencesManager.get(TruthPrefKey.LastGroupTab)

        val initialState =
            GroupsViewState(
                selectedTab = lastSelectedTab,
                savedSearchValue = savedSearchValue,
            )
        // Copies the current cache snapshot, so relationships are present before the collector
        // below runs.
        initialState.relationships.putAll(
            groupRelationshipsCache.relationships.value,
        )
        state = MutableStateFlow(initialState)

        // subscribe to relationship updates from the cache for post-init changes and apply to
        // the current state
        launch {
            groupRelationshipsCache.relationships.collect {
                // putAll merges into the existing map, so keys that are absent from a new snapshot
                // keep their old values.
                state.value.relationships.putAll(it)
            }
        }

        launch {
            recentSearchesRepository.recentSearches.collect { searches ->
                state.update { it.copy(recentSearches = searches) }
            }
        }

        launch {
            myGroupsRequest.collect { request ->
                searchMyGroups(request.query, request.isRefreshing, request.hideLoading, request.fetchNextPage)
            }
        }

        launch {
            findGroupsRequest.collect { request ->
                searchFindGroups(request.query, request.isRefreshing, request.hideLoading, request.fetchNextPage)
            }
        }

        // run both searches when the search input changes
        launch {
            // The debounce lambda waits 300 ms for typed input and 0 ms for programmatic changes,
            // and distinctUntilChanged compares the whole SearchState. So typing "a", then "ab",
            // then "a" again within 300 ms yields the same "a" state, which is not sent twice.
            searchFlow
                .drop(1)
                .debounce { if (it.useSearchDebounce) 300L else 0L }
                .distinctUntilChanged()
                .collect { search ->
                    searchMyGroupsRequest(search.query, hideLoading = true)
                    searchFindGroupsRequest(search.query, hideLoading = true)
                }
        }

        // add the search header and the section item to the list
        state.value.items.apply {
            // The header item gets the live suggestedGroups list, the loading state and the
            // relationships map, so later in-place changes show through without a new item.
            add(
                0,
                GroupsSearchItem(
                    state.value.suggestedGroups,
                    loadingSuggestedGroups,
                    state.value.relationships,
                    false,
                ),
            )
            add(1, GroupsEmptyItem(ErrorStrings.groupsEmpty))
        }

        launch {
            // Each emission reruns the my groups search with the current query.
            state.value.myGroupsOrder.collect {
                searchMyGroupsRequest()
            }
        }

        subscribeGroupUpdates()

        // The first my groups load; the query is null at this point, so the pending groups count
        // is requested too.
        searchMyGroupsRequest()

        loadDiscoverContent()

        // Started last, so a status update cannot reload discover content before the first load
        // has been started.
        subscribeStatusUpdates()
    }
}
