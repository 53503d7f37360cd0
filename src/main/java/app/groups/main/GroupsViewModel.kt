/*
 * Backs the Groups tab with one GroupsViewModelState flow that the screen reads, filled by
 * coroutines started in init. Each change of search text goes into a query flow, which sends one
 * request to the My groups flow and one to the Find groups flow; their collectors run the matching
 * suspend searches one at a time and keep next-page links in private fields for paging. Suggested
 * groups and trending truths load separately, and a collector rebuilds the Discover list from them
 * whenever either changes. Relationship-cache updates, stored recent searches, join events, status
 * deletions and cached member avatars are folded into the same state.
 */
package app.groups.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.R
import kotlinx.coroutines.Deferred
import app.api.deferred.ApiCalls.Companion.apiCalls
import app.common.R as CommonR
import app.common.base.LegacyTimelineViewModel
import app.support2.firstFailureOrNull
import app.support2.getOrNull
import app.group.GroupDTO as GroupDto
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector
import app.data.GroupEvent
import app.data.GroupsUpdateService
import app.data.StatusEvent
import app.data.StatusEventEmitter
import app.data.repository.GroupsRepository
import app.data.repository.RecentSearchType
import app.data.repository.RecentSearchesRepository
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.chat.model.Identified as FeedItem
import app.feed.items.GroupCategoryGroupCarouselItem
import app.feed.items.HeaderSectionTitle
import app.feed.items.TruthStatusState
import app.feed.items.SuggestedGroupsGroupCarouselItem
import app.group.GroupRepository
import app.group.interactors.GroupsInteractors
import app.groups.GroupRelationshipStore
import infobar.InfoBarController
import app.navigation.routes.GroupsGraph
import app.paging2.ApiResponse
import app.paging2.LinkHeader as Pagination
import app.preferences.PreferencesManager
import app.query.SearchQuery
import app.query.SearchRequest
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import timeline.TimelineRepository
import app.usecase.groups.GetCurrentGroups
import app.video.player.VideoPlayerManager
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupsTabType
import com.torletor.core.data.models.groups.TruthGroup
import app.preferences.PreferenceKey
import app.preferences4.EnumPreference
import app.prefs2.UserKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

/**
 * The last selected Groups tab, kept per account: PreferenceKey.GROUPS_TAB names no store (neither
 * AppKey nor UserKey), which PreferencesManager refuses.
 */
private val lastGroupsTab = object : EnumPreference<GroupsTabType> by PreferenceKey.GROUPS_TAB, UserKey {}

/**
 * Every loader writes into stateFlow through update with copy, so concurrent coroutines each see
 * and keep the latest fields instead of overwriting each other's changes.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class GroupsViewModel(
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val preferencesManager: PreferencesManager,
    private val recentSearchesRepository: RecentSearchesRepository,
    private val groupsRepository: GroupsRepository,
    val timelineRepository: TimelineRepository,
    private val getCurrentGroupMemberAvatarsCache: GetCurrentGroups,
    saveStateHandle: SavedStateHandle,
    videoManager: VideoPlayerManager,
    val groupsApiService: GroupRepository,
    private val groupsUpdateService: GroupsUpdateService,
    private val statusUpdateService: StatusEventEmitter,
    val interactors: GroupsInteractors,
    private val moshi: Moshi,
    infoBarManager: InfoBarController,
) : LegacyTimelineViewModel<GroupsScreenState, GroupsViewModelState>(videoManager, infoBarManager) {

    /**
     * Link header of the last full My groups load; only its next link is read, by the
     * fetchNextPage path of searchMyGroups. A full reload resets it to null, so paging stops until
     * the new first page arrives.
     */
    private var myGroupsPage: Pagination? = null
    /**
     * Same role for Find groups search results, reset to null on each new query.
     */
    private var findGroupsPage: Pagination? = null
    /**
     * Next-page link for trending truths, read and replaced by onLoadMoreTrendingGroupTruths.
     */
    var trendingPage: Pagination? = null
    /**
     * Guards onLoadMoreTrendingGroupTruths against a second page request while one is in flight;
     * it is cleared in both the error and success handlers.
     */
    private var loadingMoreTrending = false

    /**
     * Seeded from the saved state key "searchQuery" without debounce; a missing key gives a null
     * query, which both searches treat as "no query".
     */
    private val searchQueryState = MutableStateFlow(
        SearchQuery(query = saveStateHandle.get<String>("searchQuery"), withDebounce = false)
    )

    /**
     * Builds the Discover list as a suggested-groups carousel, then a "trending" header, then the
     * trending items in their own order. For two suggestions and three trending truths the result
     * has five entries.
     */
    fun buildGroupListItems(
        suggestedGroups: List<TruthGroup>,
        trendingGroupTruths: List<FeedItem>,
    ): List<FeedItem> = buildList {
        // Indexes 0 and 1 on a fresh list are the same as appending; the carousel's loading flag
        // is read from the current state each time the list is rebuilt.
        add(
            0,
            SuggestedGroupsGroupCarouselItem(
                groups = suggestedGroups,
                carouselTitleResId = R.string.group_suggested_title,
                isLoading = stateFlow.value.loadingSuggestedGroups,
                onViewAll = {
                    navHandler.navigateTo(GroupsGraph.SuggestedGroups.SuggestedGroupsRoute(), null)
                },
            )
        )
        add(1, HeaderSectionTitle(textId = R.string.group_trending_title))
        addAll(trendingGroupTruths)
    }

    /**
     * extraBufferCapacity 1 with DROP_OLDEST means emit never suspends; while a search is still
     * running, only the newest waiting request is kept and older waiting ones are dropped.
     */
    private val myGroupsRequests = MutableSharedFlow<SearchRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val findGroupsRequests = MutableSharedFlow<SearchRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The starting tab is the per-account stored tab, and relationships start from the cache's
     * current value so the first frame already has them.
     */
    override val stateFlow = MutableStateFlow(
        GroupsViewModelState(
            adScopeKey = sessionId,
            initialTab = preferencesManager.getValue(lastGroupsTab) as GroupsTabType,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
        )
    )

    /**
     * Stores the group in the groups repository, keyed by whatever that repository uses.
     */
    fun saveGroup(group: TruthGroup) {
        groupsRepository.putGroup(group)
    }

    fun clearRecentSearches() {
        recentSearchesRepository.clear(RecentSearchType.Groups)
    }

    fun saveRecentSearch(searchItem: String) {
        recentSearchesRepository.add(searchItem, RecentSearchType.Groups)
    }

    /**
     * The loading flag doubles as a lock: a second call while a load runs returns at once. It is
     * cleared on error and on success, so a later refresh can run.
     */
    fun getSuggestedGroups() {
        if (stateFlow.value.loadingSuggestedGroups) return
        stateFlow.update { it.copy(loadingSuggestedGroups = true) }
        apiCalls(this@GroupsViewModel) {
            onError { stateFlow.update { it.copy(loadingSuggestedGroups = false) } }
            val response = callSync { groupsApiService.getGroupRecommendations() }
            onSuccess {
                // Relationships for the new suggestions are requested only after the list is
                // stored.
                stateFlow.update { it.copy(loadingSuggestedGroups = false, suggestedGroups = response.data) }
                fetchGroupRelationships(response.data)
            }
        }
    }

    /**
     * A blank entry becomes a null query: "  " gives query null and hides the results screen,
     * while "ca" gives query "ca" and shows it.
     */
    fun onSearchQueryChanged(searchValue: String, withDebounce: Boolean) {
        searchQueryState.update {
            SearchQuery(searchValue.takeIf { searchValue.isNotBlank() }, withDebounce)
        }
        // Something typed shows the results; an empty field, the recent searches.
        stateFlow.update { it.copy(searchValue = searchValue, showResultsScreen = searchValue.isNotBlank()) }
    }

    fun deleteRecentSearchItem(searchItem: String) {
        recentSearchesRepository.remove(searchItem, RecentSearchType.Groups)
    }

    /**
     * Reloads both Discover sources; each one skips itself if its own load is already running.
     */
    fun refreshAll() {
        getSuggestedGroups()
        getTrendingGroupTruths()
    }

    init {
        // Mirrors every relationship-cache emission into the state.
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                stateFlow.update { it.copy(groupRelationships = relationships) }
            }
        }

        // Recent searches are kept as a JSON string preference; each new value is parsed, and an
        // absent value is parsed as an empty string, which gives an empty list.
        launch {
            preferencesManager.getStateFlow(RecentSearchType.Groups.preferenceKey)
                .map { parseRecentSearchesJson(it.orEmpty()) }
                .collectLatest { recentSearches ->
                    stateFlow.update { it.copy(recentSearches = recentSearches) }
                }
        }

        // collect, not collectLatest: My groups searches run strictly in order, and a new request
        // waits for the current search to finish.
        launch {
            myGroupsRequests.collect { request ->
                searchMyGroups(request.query, request.isRefreshing, request.hideLoading, request.fetchNextPage)
            }
        }

        // Same sequential handling for Find groups requests.
        launch {
            findGroupsRequests.collect { request ->
                searchFindGroups(request.query, request.isRefreshing, request.hideLoading, request.fetchNextPage)
            }
        }

        launch {
            // Every query change, debounced or not, fires both searches with default flags (full
            // load, loading shown).
            searchQueryState.collectLatest { searchQuery ->
                searchMyGroupsRequest(searchQuery.query)
                searchFindGroupsRequest(searchQuery.query)
            }
        }

        // Fetch categories using interactor
        launch {
            // If categories cannot be fetched, no category carousels are built and nothing is
            // shown for it.
            val categories = interactors.getGroupCategories().getOrNull() ?: return@launch
            // One single-entry map per category that loaded, keyed by category id.
            val groupCategories = ArrayList<Map<String, GroupCategoryGroupCarouselItem>>()
            // flatMapMerge runs the per-category requests concurrently, so maps arrive in
            // completion order rather than category order.
            categories.asFlow()
                .flowOn(Dispatchers.IO)
                .flatMapMerge { category ->
                    flow {
                        // A failed category shows a generic error and emits nothing, so that
                        // carousel is absent; the others still appear.
                        when (val response = groupsApiService.getGroupsByCategory(category.id, null)) {
                            is ApiResponse.Success -> emit(mapOf(category.id to GroupCategoryGroupCarouselItem(
                                groups = response.data,
                                carouselTitle = category.name,
                                isLoading = false,
                            ) { navHandler.navigateTo(GroupsGraph.SuggestedGroups.SuggestedGroupsRoute(category.id, category.name), null) }))
                            is ApiResponse.Error -> infoBarManager.showError(null)
                        }
                    }
                }
                .collect { groupCategories.add(it) }
            // Sorting by carousel title gives a stable order no matter which request finished
            // first; first() is safe because each map holds exactly one entry.
            stateFlow.update { it.copy(groupCategories = groupCategories.sortedWith(compareBy { item -> item.values.first().carouselTitle })) }
        }

        // The Discover groups page's list: the suggested-groups carousel, then the trending truths.
        launch {
            // The loading flag is part of the key so the carousel's spinner is redrawn when it
            // changes, though only the two lists are passed on. distinctUntilChanged also stops
            // this update from re-triggering itself, because changing exploreTabContentList leaves
            // the triple equal.
            stateFlow.map { Triple(it.suggestedGroups, it.trendingGroupTruths, it.loadingSuggestedGroups) }
                .distinctUntilChanged()
                .collect { (suggested, trending) ->
                    stateFlow.update { it.copy(exploreTabContentList = buildGroupListItems(suggested, trending)) }
                }
        }

        // Listens for join events before the first loads are requested.
        subscribeGroupUpdates()

        // Load my groups and explore data on init if not already loaded
        if (!stateFlow.value.hasLoadedInitialMyGroups) {
            // With no arguments, the current query (null at first start unless saved) loads all of
            // the user's groups plus the pending-request count.
            searchMyGroupsRequest()
            stateFlow.update { it.copy(hasLoadedInitialMyGroups = true) }
        }
        if (!stateFlow.value.hasLoadedInitialExploreData) {
            // Marks Discover as loading, then starts the suggested and trending loads.
            loadExploreData()
            stateFlow.update { it.copy(hasLoadedInitialExploreData = true) }
        }

        // Keep group avatars up to date
        updateGroupMembersAvatarsFromCache()
        searchMyGroupsRequest()
        loadExploreData()

        // Removes deleted truths from the Discover list for the lifetime of the view model.
        subscribeStatusUpdates()
    }

    /**
     * Defaults take the current query and a full, visible load; the request is only queued here,
     * and the My groups collector in init does the work.
     */
    fun searchMyGroupsRequest(
        query: String? = searchQueryState.value.query,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        fetchNextPage: Boolean = false,
    ) {
        launch {
            myGroupsRequests.emit(
                SearchRequest(
                    query,
                    isRefreshing,
                    fetchNextPage = fetchNextPage,
                    hideLoading = hideLoading,
                )
            )
        }
    }

    /**
     * Queues a Find groups search; the Find groups collector in init handles it.
     */
    fun searchFindGroupsRequest(
        query: String? = searchQueryState.value.query,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        fetchNextPage: Boolean = false,
    ) {
        launch {
            findGroupsRequests.emit(
                SearchRequest(
                    query,
                    isRefreshing,
                    fetchNextPage = fetchNextPage,
                    hideLoading = hideLoading,
                )
            )
        }
    }

    /**
     * Leaving search resets the query to empty, which turns into a null query and hides the
     * results screen.
     */
    fun setSearching(isSearching: Boolean) {
        stateFlow.update { it.copy(isSearching = isSearching) }
        if (!isSearching) {
            onSearchQueryChanged("", false)
            return
        }

        // Take the first item of every category for the search view
        val categoryItems = stateFlow.value.groupCategories.mapIndexedNotNull { _, categoryMap ->
            categoryMap.values.firstOrNull()
        }
        stateFlow.update { it.copy(searchCategoryItems = categoryItems) }
    }

    /**
     * Kept both in state and in the per-account preference, so the next view model starts on this
     * tab.
     */
    fun selectTab(selectedTab: GroupsTabType) {
        stateFlow.update { it.copy(initialTab = selectedTab) }
        preferencesManager.setValue(lastGroupsTab, selectedTab)
    }

    fun clearActionState() {
        stateFlow.update { it.copy(actionState = false) }
    }

    fun clearSearchLoading() {
        stateFlow.update { it.copy(searchLoading = false) }
    }

    /**
     * Nothing happens without a next link, so the last page ends paging quietly.
     */
    fun onLoadMoreTrendingGroupTruths() = launch {
        if (loadingMoreTrending) return@launch
        trendingPage?.next?.let { next ->
            loadingMoreTrending = true
            apiCalls(this@GroupsViewModel) {
                onError { loadingMoreTrending = false }
                val response = callSync { groupsApiService.getStatusesPage(next) }
                onSuccess {
                    trendingPage = response.link
                    // New statuses are wrapped as TruthStatusState and appended after the ones
                    // already shown.
                    stateFlow.update { it.copy(trendingGroupTruths = it.trendingGroupTruths + response.data.map { status -> TruthStatusState(status) }) }
                    loadingMoreTrending = false
                }
            }
        }
    }

    /**
     * Only a successful join reloads My groups, with hideLoading so no spinner shows when a query
     * is active.
     */
    fun handleJoinGroupIntent(groupId: String, notify: Boolean? = null) {
        launch {
            // A group joined from the tab is listed under My groups (and so no more under
            // Discover) once my groups are fetched again.
            if (interactors.joinGroup(groupId, notify).getOrNull() != null) {
                searchMyGroupsRequest(hideLoading = true)
            }
        }
    }

    fun handleLeaveGroupIntent(groupId: String) {
        launch {
            // The result can carry a value, a failure or both, so both branches below are checked
            // independently.
            val result = interactors.leaveGroup(groupId)
            val relationship = result.getOrNull()
            if (relationship != null) {
                // The "left group" message is shown only when the returned relationship says the
                // user is no longer a member; the LeftGroup event is sent whenever a relationship
                // came back.
                if (!relationship.isMember) {
                    infoBarManager.showMessage(ResId(R.string.left_group, null))
                }
                groupsUpdateService.sendEvent(GroupEvent.LeftGroup(groupId))
            }
            val baseError = result.firstFailureOrNull()
            if (baseError != null) {
                // Both sets start empty and nothing adds to them, so the first listed API error is
                // the one shown.
                val ignoredCodes = LinkedHashSet<String>()
                val ignoredFields = LinkedHashSet<String>()
                // Maps each error kind to an info-bar message; kinds without a readable text show
                // the generic error (null message). For FileTooLargeError, integer division by
                // 1024 twice turns 3,000,000 into "2".
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isEmpty()) {
                            infoBarManager.showError(null)
                        } else {
                            val error = baseError.errors.firstOrNull {
                                it.errorCode.name !in ignoredCodes && it.errorField.name !in ignoredFields
                            }
                            if (error != null) {
                                infoBarManager.showError(error.toErrorMessage())
                            }
                        }
                    }
                    is ExceptionError -> infoBarManager.showError(baseError.throwable.message?.let { Str(it) })
                    is GenericError -> infoBarManager.showError(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showError(
                        ResId(CommonR.string.error_file_too_large, (baseError.size / 1024 / 1024).toString())
                    )
                    is RateLimitError -> infoBarManager.showError(
                        ResId(CommonR.string.error_rate_limit, baseError.limit.toString())
                    )
                    is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                    is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                }
            }
        }
    }

    /**
     * Runs for the view model's lifetime; other event types pass through unused.
     */
    private fun subscribeGroupUpdates() {
        launch {
            // Only Joined events are handled. The joined (or just created) group is dropped from
            // the suggestions, and My groups is loaded again to list it.
            groupsUpdateService.events.collect { event ->
                if (event is GroupEvent.JoinedGroup) {
                    removeSuggestedGroup(event.groupId)
                    searchMyGroupsRequest(hideLoading = true)
                }
            }
        }
    }

    /**
     * Filtering by id makes this a no-op when the group was not suggested.
     */
    private fun removeSuggestedGroup(groupId: String) {
        stateFlow.update { state ->
            state.copy(suggestedGroups = state.suggestedGroups.filter { it.id != groupId })
        }
    }

    /**
     * The returned value is not read; state relationships come only from the relationshipsFlow
     * collector in init.
     */
    private fun fetchGroupRelationships(groups: List<TruthGroup>) {
        launch {
            interactors.getGroupRelationships(groups.map { it.id })
        }
    }

    /**
     * Each Deleted event drops the matching id from both the built Discover list and the trending
     * source list, so a later rebuild cannot bring it back.
     */
    fun subscribeStatusUpdates() {
        launch {
            viewModelScope.launch {
                statusUpdateService.eventFlow.collect { event ->
                    // The tab keeps no truth bodies of its own (the trending truths are items of
                    // the explore list), so only a deleted truth changes it: its item goes.
                    if (event is StatusEvent.Deleted) {
                        stateFlow.update { state ->
                            state.copy(
                                exploreTabContentList = state.exploreTabContentList.filter { it.id != event.statusId },
                                trendingGroupTruths = state.trendingGroupTruths.filter { it.id != event.statusId },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects cached groups for the view model's lifetime and turns their member avatars into
     * placeholder users.
     */
    private fun updateGroupMembersAvatarsFromCache() {
        launch {
            getCurrentGroupMemberAvatarsCache.invoke().collect(CachedUsersCollector<Unit>())
        }
    }

    /**
     * The Discover list state goes to LOADING before either request starts.
     */
    private fun loadExploreData() {
        stateFlow.update { it.copy(exploreTabContentListState = LoadingState.LOADING) }
        getSuggestedGroups()
        getTrendingGroupTruths()
    }

    /**
     * Skips when a trending load is already marked in progress; the error, fetch and update steps
     * are delegated to helper objects built around this view model.
     */
    private fun getTrendingGroupTruths() {
        if (stateFlow.value.loadingTrendingGroupTruths) return
        stateFlow.update { it.copy(loadingTrendingGroupTruths = true) }

        apiCalls(this@GroupsViewModel) {
            onError { TrendingGroupTruthsErrorHandler(this@GroupsViewModel)(it) }
            val response = callSync { TrendingGroupTruthsFetcher(this@GroupsViewModel)() }
            onSuccess { TrendingGroupTruthsUpdater(response, this@GroupsViewModel)() }
        }
    }

    /**
     * Either appends the next page of the user's groups or replaces the list with a fresh first
     * page for the query.
     */
    private suspend fun searchMyGroups(
        query: String?,
        isRefreshing: Boolean,
        hideLoading: Boolean,
        fetchNextPage: Boolean,
    ) {
        if (fetchNextPage) {
            // No stored next link means the last page was reached or no first page loaded yet, so
            // the request is ignored.
            val next = myGroupsPage?.next ?: return
            apiCalls(this@GroupsViewModel) {
                onError { infoBarManager.showError(null) }
                val response = callSync { groupsApiService.getGroupsNextPage(next) }
                onSuccess {
                    myGroupsPage = response.link
                    stateFlow.update { it.copy(myGroups = it.myGroups + response.data) }
                }
            }
            return
        }
        // The spinner is skipped only when hideLoading is set and a query exists: hideLoading true
        // with a null query still shows LOADING.
        if (!hideLoading || query == null) {
            stateFlow.update {
                it.copy(myGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING)
            }
        }
        myGroupsPage = null
        // Pending groups are only counted when no query is given
        val pendingGroupsDeferred = if (query != null) {
            null
        } else {
            // coroutineScope returns only after its async child finishes, so the joined-groups
            // request completes before getGroups starts and the await below returns at once.
            coroutineScope {
                async { groupsApiService.getJoinedGroups() }
            }
        }
        apiCalls(this@GroupsViewModel) {
            onError {
                infoBarManager.showError(null)
                // The load ends in SUCCEEDED even on error, which clears the spinner.
                stateFlow.update { it.copy(myGroupsLoadingState = LoadingState.SUCCEEDED) }
            }
            val response = callSync { groupsApiService.getGroups(null, query) }
            onSuccess {
                myGroupsPage = response.link
                stateFlow.update { it.copy(myGroups = response.data, myGroupsLoadingState = LoadingState.SUCCEEDED) }
            }
        }
        val pendingGroupsResponse = pendingGroupsDeferred?.await()
        if (pendingGroupsResponse is ApiResponse.Success) {
            // A missing or non-numeric X-Total-Count header leaves the previous pending count
            // unchanged; "12" stores 12.
            val totalCount = pendingGroupsResponse.headers["X-Total-Count"]?.toLongOrNull()
            if (totalCount != null) {
                stateFlow.update { it.copy(pendingRequestsCount = totalCount) }
            }
        } else if (pendingGroupsResponse is ApiResponse.Error) {
            // A failed pending-count request is reported the same way as a failed leave, while the
            // groups list already loaded is kept.
            val baseError = pendingGroupsResponse.error
            val ignoredCodes = LinkedHashSet<String>()
            val ignoredFields = LinkedHashSet<String>()
            when (baseError) {
                is ApiError.TruthErrors -> {
                    if (baseError.errors.isEmpty()) {
                        infoBarManager.showError(null)
                    } else {
                        val error = baseError.errors.firstOrNull {
                            it.errorCode.name !in ignoredCodes && it.errorField.name !in ignoredFields
                        }
                        if (error != null) {
                            infoBarManager.showError(error.toErrorMessage())
                        }
                    }
                }
                is ExceptionError -> infoBarManager.showError(baseError.throwable.message?.let { Str(it) })
                is GenericError -> infoBarManager.showError(Str(baseError.message))
                is FileTooLargeError -> infoBarManager.showError(
                    ResId(CommonR.string.error_file_too_large, (baseError.size / 1024 / 1024).toString())
                )
                is RateLimitError -> infoBarManager.showError(
                    ResId(CommonR.string.error_rate_limit, baseError.limit.toString())
                )
                is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
            }
        }
    }

    /**
     * For a non-null query, replaces results with page one; for a null query, clears them; for
     * fetchNextPage, appends the next page.
     */
    private suspend fun searchFindGroups(
        query: String?,
        isRefreshing: Boolean,
        hideLoading: Boolean,
        fetchNextPage: Boolean,
    ) {
        if (!fetchNextPage) {
            if (query != null) {
                if (!hideLoading) {
                    stateFlow.update {
                        it.copy(
                            searchFindGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING
                        )
                    }
                }
                // Dropping the old link before the request keeps a next-page call from mixing
                // pages of the previous query into the new results.
                findGroupsPage = null
                apiCalls(this@GroupsViewModel) {
                    onError {
                        infoBarManager.showError(null)
                        stateFlow.update { it.copy(searchFindGroupsLoadingState = LoadingState.SUCCEEDED) }
                    }
                    val response = callSync { groupsApiService.searchGroups(query) }
                    onSuccess {
                        findGroupsPage = response.link
                        stateFlow.update { it.copy(searchFindGroups = response.data, searchFindGroupsLoadingState = LoadingState.SUCCEEDED) }
                    }
                }
                return
            }
            // With no query, the results are emptied and the state stays LOADING until a real
            // query succeeds.
            stateFlow.update {
                it.copy(searchFindGroupsLoadingState = LoadingState.LOADING, searchFindGroups = emptyList())
            }
            return
        }
        val next = findGroupsPage?.next ?: return
        // This path handles ApiResponse directly rather than through apiCalls; its page holds both
        // the link and the groups.
        when (val response = groupsApiService.getNextSearchGroupsResults(next)) {
            is ApiResponse.Success -> {
                findGroupsPage = response.data.link
                // Relationships for the new page are requested and awaited before the groups are
                // appended.
                interactors.getGroupRelationships(response.data.data.map { it.id })
                stateFlow.update { it.copy(searchFindGroups = it.searchFindGroups + response.data.data) }
            }
            is ApiResponse.Error -> {
                // Same error-to-message mapping as for leaving a group; the existing results and
                // link stay as they were.
                val baseError = response.error
                val ignoredCodes = LinkedHashSet<String>()
                val ignoredFields = LinkedHashSet<String>()
                when (baseError) {
                    is ApiError.TruthErrors -> {
                        if (baseError.errors.isEmpty()) {
                            infoBarManager.showError(null)
                        } else {
                            val error = baseError.errors.firstOrNull {
                                it.errorCode.name !in ignoredCodes && it.errorField.name !in ignoredFields
                            }
                            if (error != null) {
                                infoBarManager.showError(error.toErrorMessage())
                            }
                        }
                    }
                    is ExceptionError -> infoBarManager.showError(baseError.throwable.message?.let { Str(it) })
                    is GenericError -> infoBarManager.showError(Str(baseError.message))
                    is FileTooLargeError -> infoBarManager.showError(
                        ResId(CommonR.string.error_file_too_large, (baseError.size / 1024 / 1024).toString())
                    )
                    is RateLimitError -> infoBarManager.showError(
                        ResId(CommonR.string.error_rate_limit, baseError.limit.toString())
                    )
                    is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                    is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBarManager.showError(null)
                }
            }
        }
    }

    /**
     * Blank input, malformed JSON and a JSON null (rejected by nonNull and caught by runCatching)
     * all give an empty list; '["cats","dogs"]' gives two entries. The cast does not check element
     * types.
     */
    private fun parseRecentSearchesJson(json: String): List<String> {
        val validJson = json.takeIf { it.isNotBlank() }
        if (validJson != null) {
            val list = runCatching {
                moshi.adapter(List::class.java).lenient().nonNull().fromJson(validJson) as List<String>?
            }.getOrNull()
            if (list != null) {
                return list
            }
        }
        return emptyList()
    }

    /**
     * Turns each emitted map of group id to cached group into placeholder member accounts in the
     * state.
     */
    private inner class CachedUsersCollector<T> :
        FlowCollector<Map<String, GroupDto>> {
        override suspend fun emit(value: Map<String, GroupDto>,) {
            applyUserUpdates(value)
        }

        private fun applyUserUpdates(conversations: Map<String, GroupDto>) {
            // Groups without cached avatars are skipped, so their existing accounts stay as they
            // are.
            conversations.forEach { (groupId, conversation) ->
                if (conversation.groupMembersAvatars.isNotEmpty()) {
                    // Placeholder users built from the cached member avatars of the group
                    val cachedUsers = conversation.groupMembersAvatars.mapIndexed { index, avatar ->
                        TorleTorUser(
                            id = "cache-$groupId-$index",
                            username = "",
                            acct = "",
                            avatar = avatar,
                            avatarStatic = avatar
                        )
                    }.toSet()

                    // plus replaces that group's entry with the new set and keeps the other
                    // groups; each group with avatars triggers its own state update.
                    stateFlow.update { prev ->
                        prev.copy(groupMembersAccounts = prev.groupMembersAccounts.plus(groupId to cachedUsers))
                    }
                }
            }
        }
    }
}
