/*
 * Backs the discover screen. It loads a trending feed of statuses, which can carry a
 * suggested-groups card, along with trending hashtags, suggested profiles and recommended groups.
 * It also runs a four-tab search over statuses, hashtags, accounts and groups. All results land in
 * one DiscoverViewModelState held in _uiState, which the relationship caches and status events
 * also update. Typed text goes from updateSearchQuery through a debounced query flow into four
 * one-slot request flows; each is drained by its own collector, which runs one request at a time
 * and keeps that tab's paging link. The trending loads are separate calls, each guarded by its own
 * busy flag, and refreshAll starts all four at once.
 */
package app.discover

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls
import app.common.base.LegacyTimelineViewModel
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import relationships.UserRelationshipsCache
import app.data.repository.GroupsRepository
import app.chat.model.Identified as FeedItem
import app.data.FeedUpdater
import app.feed.items.AdResultItem
import app.feed.items.SuggestedGroupsItem
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.ui.navigation.PollOption
import app.paging2.LinkHeader
import app.query.SearchRequest
import app.search.SearchApiService
import appstate.AppStateManager
import app.extension.toGroupViewData
import com.torletor.core.data.models.CarouselSuggestionProfile
import com.torletor.core.data.models.SearchType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus
import app.extension.userNamesOfAll
import suggestions.SuggestionsService
import timeline.TimelineRepository
import app.usecase.groups.DiscoverInteractors
import app.video.player.VideoPlayerManager
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType
import cylavio.showErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * The three override parameters fill members of LegacyTimelineViewModel; videoManager and
 * infoBarManager are passed straight to its constructor, and the rest are data sources used only
 * by the loads and searches below.
 */
class DiscoverViewModel(
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val appStateManager: AppStateManager,
    private val searchApiService: SearchApiService,
    private val suggestionsApiService: SuggestionsService,
    private val groupsRepository: GroupsRepository,
    private val interactors: DiscoverInteractors,
    private val groupsApiService: GroupRepository,
    private val statusUpdateService: StatusEventEmitter,
    private val timelineRepository: TimelineRepository,
    private val statusCreatedEditedService: StatusCreatedEditedService,
    videoManager: VideoPlayerManager,
    infoBarManager: InfoBarManager,
) : LegacyTimelineViewModel<DiscoverUiState, DiscoverViewModelState>(
    videoManager,
    infoBarManager,
) {

    /**
     * Seeded with the caches' current values, so the first emitted state already holds
     * relationships before the collectors started in init deliver anything.
     */
    private val _uiState: MutableStateFlow<DiscoverViewModelState> = MutableStateFlow(
        DiscoverViewModelState(
            userRelationships = userRelationshipsCache.userRelationships.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value,
            adScopeKey = sessionId,
        ),
    )

    /**
     * The base class reads and writes screen state through this property, which returns _uiState
     * itself.
     */
    override val stateFlow: MutableStateFlow<DiscoverViewModelState>
        get() = _uiState

    /**
     * Holds the search text, or null when the text is blank (see updateSearchQuery). It starts as
     * null, the value that drop(1) in subscribeQueryChanges skips.
     */
    private val searchQueryState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * One buffer slot with DROP_OLDEST means emit never suspends, and while a collector is busy
     * only the newest waiting request is kept. If three requests arrive during one search, only
     * the third runs next. The same holds for the three flows below.
     */
    private val truthsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val hashTagsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val profilesRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val groupsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Paging links of each tab's current search result. Each search sets its own link to null
     * before fetching, so after a failed search a paging request for that tab finds no link and
     * does nothing.
     */
    private var truthsPage: LinkHeader? = null
    private var hashTagsPage: LinkHeader? = null
    private var profilesPage: LinkHeader? = null
    private var groupsPage: LinkHeader? = null
    /**
     * Paging link of the trending statuses feed, shared by two methods: getBrivoBex replaces it
     * with the first page's link, and getBrivoBexNext moves it forward one page per call.
     */
    private var nextPageLink: LinkHeader? = null

    /**
     * Busy flags: each load returns early while its flag is set, and clears the flag in both its
     * onError and onSuccess blocks. A second refresh during a running load is dropped, not run
     * twice.
     */
    private var brivoBexLoading = false
    private var brivoBexNextLoading = false
    private var trendingHashTagsLoading = false
    private var trendingProfilesLoading = false
    private var suggestedGroupsLoading = false

    /**
     * The request collectors start before refreshAll or any query change can emit into their
     * flows. A shared flow with no replay drops values emitted while it has no subscriber.
     */
    init {
        subscribeUserRelationships()
        subscribeGroupRelationships()

        subscribeSearchTruthsRequests()
        subscribeSearchHashTagsRequests()
        subscribeSearchProfilesRequests()
        subscribeSearchGroupsRequests()

        subscribeQueryChanges()
        subscribeNavItemReselected()
        refreshAll()
        subscribeStatusUpdates()
        // Each created or edited status reloads the trending feed without a spinner. If a trending
        // load is already running, the busy flag makes this reload a no-op.
        launch {
            statusCreatedEditedService.statusFlow.collect {
                getBrivoBex(isRefreshing = false, hideLoading = true)
            }
        }
    }

    /**
     * Tapping the Discover nav item again reloads every trending list, with the REFRESHING state
     * instead of LOADING.
     */
    private fun subscribeNavItemReselected() {
        launch {
            appStateManager.whenItemIsReselected(PollOption.Discover) {
                refreshAll(isRefreshing = true)
            }
        }
    }

    private fun subscribeQueryChanges() {
        // Typing "c", "ca", "cat" within 500 ms yields a single search for "cat"; typing "cat"
        // again after a pause is dropped by distinctUntilChanged.
        viewModelScope.launch {
            // Waits for typing to pause before searching.
            // The first (empty) query is skipped: init's refreshAll has loaded the trending lists.
            searchQueryState
                .drop(1)
                .debounce(500L)
                .distinctUntilChanged()
                .collect { query ->
                    if (query.isNullOrEmpty()) {
                        // Cleared query: the trending lists reload with a spinner. Each tab whose
                        // show-all flag is set then goes back to its trending or suggested list
                        // through a null-query request.
                        refreshAll(false, false)
                        if (_uiState.value.showAllTruthsResults) {
                            searchTruthsRequest(null, false, false)
                        }
                        if (_uiState.value.showAllGroupsResults) {
                            searchGroupsRequest(null, false, false)
                        }
                        if (_uiState.value.showAllHashTagsResults) {
                            searchHashTagsRequest(null, false, false)
                        }
                        if (_uiState.value.showAllProfilesResults) {
                            searchProfilesRequest(null, false, false)
                        }
                    } else {
                        // A non-empty query goes to all four tabs. Each tab has its own queue, so
                        // the tabs search in parallel while each one still handles one request at
                        // a time.
                        searchTruthsRequest(query, false, false)
                        searchGroupsRequest(query, false, false)
                        searchHashTagsRequest(query, false, false)
                        searchProfilesRequest(query, false, false)
                    }
                }
        }
    }

    /**
     * The null-query branch is checked before fetchNextPage, so a paging request without a query
     * reloads the recommendations. Each handler waits for its call to finish, so the next request
     * starts only afterwards.
     */
    private fun subscribeSearchGroupsRequests() {
        viewModelScope.launch {
            groupsRequests.collect { request ->
                val query = request.query
                when {
                    query == null -> {
                        searchGroups(null, request.isRefreshing, request.hideLoading)
                    }

                    request.fetchNextPage -> {
                        searchGroupsNextPage()
                    }

                    else -> {
                        searchGroups(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    /**
     * Same dispatch as the groups collector, for hashtag requests.
     */
    private fun subscribeSearchHashTagsRequests() {
        viewModelScope.launch {
            hashTagsRequests.collect { request ->
                val query = request.query

                when {
                    query == null -> {
                        searchHashTags(null, request.isRefreshing, request.hideLoading)
                    }

                    request.fetchNextPage -> {
                        searchHashTagsNextPage()
                    }

                    else -> {
                        searchHashTags(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    /**
     * Same dispatch as the groups collector, for account requests.
     */
    private fun subscribeSearchProfilesRequests() {
        viewModelScope.launch {
            profilesRequests.collect { request ->
                val query = request.query
                when {
                    query == null -> {
                        searchProfiles(null, request.isRefreshing, request.hideLoading)
                    }

                    request.fetchNextPage -> {
                        searchProfilesNextPage()
                    }

                    else -> {
                        searchProfiles(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    /**
     * Same dispatch as the groups collector, for status requests.
     */
    private fun subscribeSearchTruthsRequests() {
        viewModelScope.launch {
            truthsRequests.collect { request ->
                val query = request.query
                when {
                    query == null -> {
                        searchTruths(null, request.isRefreshing, request.hideLoading)
                    }

                    request.fetchNextPage -> {
                        searchTruthsNextPage()
                    }

                    else -> {
                        searchTruths(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    /**
     * hideLoading leaves the loading state untouched, so a quiet reload keeps the old list
     * showing. isRefreshing picks REFRESHING over LOADING.
     */
    private suspend fun searchProfiles(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            _uiState.update { it.copy(searchProfilesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        // Cleared first, so a failed search leaves no next page and a later paging request for
        // this tab does nothing.
        profilesPage = null
        if (query != null) {
            // join() suspends until the call block has finished, so the collector takes no new
            // request until this one has written its state.
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchProfilesLoadingState = LoadingState.FAILED) }
                }
                // Account results are mapped to CarouselSuggestionProfile, the type the no-query
                // suggestions use, so the tab shows one item type either way.
                val result = call { searchApiService.performSearch(query, SearchType.ACCOUNTS) }
                onSuccess {
                    profilesPage = result.link
                    _uiState.update {
                        it.copy(
                            searchProfiles = result.payload.accounts.map { a -> a.toSuggestionProfile() },
                            searchProfilesLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        } else {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchProfilesLoadingState = LoadingState.FAILED) }
                }
                // No query: the tab shows the suggestions carousel, the same source
                // getTrendingProfiles uses.
                val result = call { suggestionsApiService.getSuggestionsCarousel() }
                onSuccess {
                    profilesPage = result.link
                    _uiState.update {
                        it.copy(
                            searchProfiles = result.payload,
                            searchProfilesLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        }
    }

    /**
     * Returns without doing anything when there is no current result or its link has no next page.
     * Only the onSuccess block changes state here, so the loading state stays as it was.
     */
    private suspend fun searchProfilesNextPage() {
        val page = profilesPage ?: return
        val nextLink = page.next ?: return
        ApiCalls.apiCalls(this) {
            val result = call { searchApiService.performSearchNext(nextLink) }
            onSuccess {
                profilesPage = result.link
                // New accounts are appended after the ones already shown; a null list counts as
                // empty.
                _uiState.update { it.copy(searchProfiles = it.searchProfiles.orEmpty() + result.payload.accounts.map { a -> a.toSuggestionProfile() }) }
            }
        }.join()
    }

    /**
     * Same flow as searchProfiles, for hashtags; the loading state and paging link are this tab's
     * own.
     */
    private suspend fun searchHashTags(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            _uiState.update { it.copy(searchHashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        hashTagsPage = null
        if (query != null) {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchHashTagsLoadingState = LoadingState.FAILED) }
                }
                val result = call { searchApiService.performSearch(query, SearchType.HASHTAGS) }
                onSuccess {
                    hashTagsPage = result.link
                    _uiState.update {
                        it.copy(
                            searchHashTags = result.payload.hashtags,
                            searchHashTagsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        } else {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchHashTagsLoadingState = LoadingState.FAILED) }
                }
                // No query: the tab shows the trending hashtags, the same source
                // getTrendingHashTags uses.
                val result = call { searchApiService.getTrendingHashtags() }
                onSuccess {
                    hashTagsPage = result.link
                    _uiState.update {
                        it.copy(
                            searchHashTags = result.payload,
                            searchHashTagsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        }
    }

    private suspend fun searchHashTagsNextPage() {
        val page = hashTagsPage ?: return
        val nextLink = page.next ?: return
        ApiCalls.apiCalls(this) {
            val result = call { searchApiService.performSearchNext(nextLink) }
            onSuccess {
                hashTagsPage = result.link
                _uiState.update { it.copy(searchHashTags = it.searchHashTags.orEmpty() + result.payload.hashtags) }
            }
        }.join()
    }

    /**
     * Same flow as searchProfiles, for groups, with a search call and a recommendations call from
     * the groups service.
     */
    private suspend fun searchGroups(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            _uiState.update { it.copy(searchGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        groupsPage = null
        if (query != null) {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchGroupsLoadingState = LoadingState.FAILED) }
                }
                val result = call { groupsApiService.searchGroups(query) }
                onSuccess {
                    groupsPage = result.link
                    _uiState.update {
                        it.copy(
                            searchGroups = result.payload,
                            searchGroupsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        } else {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchGroupsLoadingState = LoadingState.FAILED) }
                }
                val result = call { groupsApiService.getGroupRecommendations() }
                onSuccess {
                    groupsPage = result.link
                    _uiState.update {
                        it.copy(
                            searchGroups = result.payload,
                            searchGroupsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        }
    }

    private suspend fun searchGroupsNextPage() {
        val page = groupsPage ?: return
        val nextLink = page.next ?: return
        ApiCalls.apiCalls(this) {
            // Group pages come from the groups service, not from performSearchNext as the other
            // three tabs' pages do.
            val result = call { groupsApiService.getGroupsNextPage(nextLink) }
            onSuccess {
                groupsPage = result.link
                _uiState.update { it.copy(searchGroups = it.searchGroups.orEmpty() + result.payload) }
            }
        }.join()
    }

    /**
     * Next page of status search results, appended to feedItems; it stops when there is no link or
     * no next page, as the other tabs do.
     */
    private suspend fun searchTruthsNextPage() {
        val page = truthsPage ?: return
        val nextLink = page.next ?: return
        ApiCalls.apiCalls(this) {
            val result = call { searchApiService.performSearchNext(nextLink) }
            onSuccess {
                truthsPage = result.link
                // Statuses are wrapped in AdResultItem so they have the same item type as the rest
                // of feedItems.
                _uiState.update { it.copy(feedItems = it.feedItems.orEmpty() + result.payload.truths.map { t -> AdResultItem(t) }) }
            }
        }.join()
    }

    /**
     * Status search results go to feedItems, a list kept apart from the trending feed in
     * trendingTruthStatuses.
     */
    private suspend fun searchTruths(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            _uiState.update { it.copy(searchTruthsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        truthsPage = null
        if (query != null) {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchTruthsLoadingState = LoadingState.FAILED) }
                }
                val result = call { searchApiService.performSearch(query, SearchType.STATUSES) }
                onSuccess {
                    truthsPage = result.link
                    _uiState.update {
                        it.copy(
                            feedItems = result.payload.truths.map { t -> AdResultItem(t) },
                            searchTruthsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        } else {
            ApiCalls.apiCalls(this) {
                onError {
                    _uiState.update { it.copy(searchTruthsLoadingState = LoadingState.FAILED) }
                }
                // No query: the tab loads the same trending source getBrivoBex uses, but writes it
                // to feedItems and adds no groups card.
                val result = call { searchApiService.getBrivoBex() }
                onSuccess {
                    truthsPage = result.link
                    _uiState.update {
                        it.copy(
                            feedItems = result.payload.map { t -> AdResultItem(t) },
                            searchTruthsLoadingState = LoadingState.SUCCEEDED,
                        )
                    }
                }
            }.join()
        }
    }

    /**
     * Only hands the chosen group to groupsRepository; the screen state is not changed.
     */
    fun selectGroup(group: TruthGroup) {
        groupsRepository.putGroup(group)
    }

    /**
     * Copies each relationship update from the cache into the state.
     */
    private fun subscribeUserRelationships() {
        launch {
            userRelationshipsCache.userRelationships.collect { relationships ->
                _uiState.update { it.copy(userRelationships = relationships) }
            }
        }
    }

    /**
     * Each status event is applied to both the trending feed and the search feed through
     * FeedUpdater.apply. Whichever list holds the status gets the change.
     */
    fun subscribeStatusUpdates() {
        launch {
            statusUpdateService.eventFlow.collect { event ->
                _uiState.update { it.copy(trendingTruthStatuses = FeedUpdater.apply(event, it.trendingTruthStatuses), feedItems = FeedUpdater.apply(event, it.feedItems)) }
            }
        }
    }

    /**
     * Copies each group relationship update from the store into the state.
     */
    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.relationshipsFlow.collect { relationships ->
                _uiState.update { it.copy(groupRelationships = relationships) }
            }
        }
    }

    /**
     * Leaving search clears the text. After the debounce that sends a null query, which reloads
     * the trending lists.
     */
    fun setSearching(isSearching: Boolean) {
        _uiState.update { it.copy(isSearching = isSearching) }
        if (!isSearching) {
            updateSearchQuery(TextFieldValue())
        }
    }

    fun updateSearchQuery(searchValue: TextFieldValue) {
        // Blank text becomes null, so "   " counts as no query, the same as empty text.
        searchQueryState.update { searchValue.text.ifBlank { null } }
        // The full TextFieldValue, with its selection, is kept for the text field, while the query
        // flow gets only the text.
        _uiState.update { it.copy(searchValue = searchValue) }
    }

    fun getBrivoBexNext() {
        if (brivoBexNextLoading) {
            return
        }
        // With no next link (first page not loaded yet, or last page reached) there is nothing to
        // load. The flag is set only once a call will actually run.
        val currentToken = nextPageLink?.next ?: return
        brivoBexNextLoading = true

        ApiCalls.apiCalls(this) {
            onError {
                brivoBexNextLoading = false
            }
            val result = call { searchApiService.getBrivoBexNext(currentToken) }
            val statuses = result.payload.map { t -> AdResultItem(t) }
            // Each status id is saved to the timeline repository only once.
            timelineRepository.saveStatuses(statuses.distinctBy { it.id })
            // Fetches relationships for every user named in the page. A failure is shown as an
            // info-bar error; no error type or code is left out.
            val relationshipsResult = interactors.getUserRelationships(result.payload.userNamesOfAll())
            relationshipsResult.failureOf()?.let { error ->
                // No error type or code is filtered out here.
                val ignoredTypes = LinkedHashSet<Any?>()
                val ignoredCodes = LinkedHashSet<Any?>()
                val infoBar = infoBarManager
                showErrors(error, ignoredTypes, ignoredCodes, infoBar::showError)
            }
            onSuccess {
                // The new link replaces the old one, so the next call fetches the page after this
                // one.
                nextPageLink = result.link
                brivoBexNextLoading = false
                // The new page is appended after the feed's current items.
                _uiState.update { it.copy(trendingTruthStatuses = it.trendingTruthStatuses.orEmpty() + statuses) }
            }
        }
    }

    /**
     * Fills the trending hashtag list. The busy flag stops a second call while one is running.
     */
    private fun getTrendingHashTags(isRefreshing: Boolean, hideLoading: Boolean) {
        if (trendingHashTagsLoading) {
            return
        }

        trendingHashTagsLoading = true
        if (!hideLoading) {
            _uiState.update {
                it.copy(
                    trendingHashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }
        ApiCalls.apiCalls(this) {
            onError {
                trendingHashTagsLoading = false
                _uiState.update { it.copy(trendingHashTagsLoadingState = LoadingState.FAILED) }
            }
            val hashTagsResult = call { searchApiService.getTrendingHashtags() }
            onSuccess {
                trendingHashTagsLoading = false
                _uiState.update {
                    it.copy(
                        trendingHashTags = hashTagsResult.payload,
                        trendingHashTagsLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Fills the trending profiles from the suggestions carousel, guarded by its own busy flag.
     */
    private fun getTrendingProfiles(isRefreshing: Boolean, hideLoading: Boolean) {
        if (trendingProfilesLoading) {
            return
        }

        trendingProfilesLoading = true
        if (!hideLoading) {
            _uiState.update {
                it.copy(
                    trendingProfilesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }

        ApiCalls.apiCalls(this) {
            onError {
                trendingProfilesLoading = false
                _uiState.update { it.copy(trendingProfilesLoadingState = LoadingState.FAILED) }
            }
            val profilesResult = call { suggestionsApiService.getSuggestionsCarousel() }
            onSuccess {
                trendingProfilesLoading = false
                _uiState.update {
                    it.copy(
                        trendingProfiles = profilesResult.payload,
                        trendingProfilesLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Loads the first page of the trending feed; hideLoading lets a reload after a status event
     * run without a spinner.
     */
    private fun getBrivoBex(isRefreshing: Boolean, hideLoading: Boolean) {
        if (brivoBexLoading) {
            return
        }
        brivoBexLoading = true
        if (!hideLoading) {
            _uiState.update {
                it.copy(
                    trendingTruthStatusesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }
        ApiCalls.apiCalls(this) {
            onError {
                brivoBexLoading = false
                _uiState.update { it.copy(trendingTruthStatusesLoadingState = LoadingState.FAILED) }
            }
            val truthsResult = call { searchApiService.getBrivoBex() }
            val statuses = truthsResult.payload.map { t -> AdResultItem(t) }
            // The first page's statuses are saved to the timeline repository before relationships
            // are fetched.
            timelineRepository.saveStatuses(statuses)
            val relationshipsResult = interactors.getUserRelationships(truthsResult.payload.userNamesOfAll())
            relationshipsResult.failureOf()?.let { error ->
                // No error type or code is filtered out here.
                val ignoredTypes = LinkedHashSet<Any?>()
                val ignoredCodes = LinkedHashSet<Any?>()
                val infoBar = infoBarManager
                showErrors(error, ignoredTypes, ignoredCodes, infoBar::showError)
            }
            onSuccess {
                // Paging restarts from this first page, so getBrivoBexNext continues from here and
                // not from older pages.
                nextPageLink = truthsResult.link
                brivoBexLoading = false
                // Uses the suggested groups held in state when this call succeeds. If the groups
                // load has not finished yet, the feed gets no card now, and getSuggestedGroups
                // adds it when that load completes.
                _uiState.update {
                    it.copy(
                        trendingTruthStatuses = mergeSuggestedGroups(statuses, it.suggestedGroups.orEmpty()),
                        trendingTruthStatusesLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Loads the recommended groups and keeps them in state for later merges into the trending
     * feed.
     */
    fun getSuggestedGroups(isRefreshing: Boolean, hideLoading: Boolean) {
        if (suggestedGroupsLoading) {
            return
        }

        suggestedGroupsLoading = true
        if (!hideLoading) {
            _uiState.update {
                it.copy(
                    suggestedGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }

        ApiCalls.apiCalls(this) {
            onError {
                suggestedGroupsLoading = false
                _uiState.update { it.copy(suggestedGroupsLoadingState = LoadingState.FAILED) }
            }
            val groupsResult = call { groupsApiService.getGroupRecommendations() }
            onSuccess {
                suggestedGroupsLoading = false
                // Any existing groups card is removed before the merge, so a refresh replaces the
                // card instead of adding a second one. A feed with fewer than 15 statuses gets no
                // card.
                _uiState.update {
                    it.copy(
                        trendingTruthStatuses = mergeSuggestedGroups(
                            it.trendingTruthStatuses.filterNot { f -> f is SuggestedGroupsItem }, groupsResult.payload.orEmpty()
                        ),
                        suggestedGroups = groupsResult.payload,
                        suggestedGroupsLoadingState = LoadingState.SUCCEEDED,
                    )
                }
            }
        }
    }

    /**
     * Starts four loads that do not wait for each other and can finish in any order. For this
     * reason both getBrivoBex and getSuggestedGroups merge the groups card.
     */
    fun refreshAll(isRefreshing: Boolean = false, hideLoading: Boolean = false) {
        getBrivoBex(isRefreshing, hideLoading)
        getTrendingHashTags(isRefreshing, hideLoading)
        getTrendingProfiles(isRefreshing, hideLoading)
        getSuggestedGroups(isRefreshing, hideLoading)
    }

    private fun mergeSuggestedGroups(statuses: List<FeedItem>, groups: List<TruthGroup>): List<FeedItem> {
        // With 15 statuses and a drawn index of 19, the card goes at position 15, the end of the
        // list. With 40 statuses and 17, it sits between the 17th and 18th status. With no groups
        // or fewer than 15 statuses, the list is returned unchanged.
        if (groups.isNotEmpty() && statuses.size >= 15) {
            val list = statuses.toMutableList()
            // The groups card goes at a random position from 15 to 19, capped at the list end.
            val index = Random.nextInt(15, 20)
            list.add(minOf(index, statuses.size), SuggestedGroupsItem(groups))
            return list
        }
        return statuses
    }

    /**
     * The query default is read at call time, so tab actions use the current text even before the
     * debounce has passed. launch lets this plain function call emit, which is a suspend function.
     */
    private fun searchTruthsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        // Arguments are positional: query, isRefreshing, isPaging, hideLoading.
        val request = SearchRequest(query, isRefreshing, isPaging, hideLoading)
        viewModelScope.launch { truthsRequests.emit(request) }
    }

    private fun searchHashTagsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, isPaging, hideLoading)
        viewModelScope.launch { hashTagsRequests.emit(request) }
    }

    private fun searchProfilesRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, isPaging, hideLoading)
        viewModelScope.launch { profilesRequests.emit(request) }
    }

    private fun searchGroupsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, isPaging, hideLoading)
        viewModelScope.launch { groupsRequests.emit(request) }
    }

    /**
     * Reloads the selected tab quietly, so the old results stay visible until the new ones replace
     * them.
     */
    fun onTabSelected(tab: DiscoverSearchTabType) {
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> searchTruthsRequest(hideLoading = true)
            DiscoverSearchTabType.HASHTAGS -> searchHashTagsRequest(hideLoading = true)
            DiscoverSearchTabType.PROFILES -> searchProfilesRequest(hideLoading = true)
            DiscoverSearchTabType.GROUPS -> searchGroupsRequest(hideLoading = true)
        }
    }

    /**
     * Reloads one tab for the current query; isRefreshing shows REFRESHING instead of LOADING.
     */
    fun refreshTab(isRefreshing: Boolean, tab: DiscoverSearchTabType) {
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> searchTruthsRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.HASHTAGS -> searchHashTagsRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.PROFILES -> searchProfilesRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.GROUPS -> searchGroupsRequest(isRefreshing = isRefreshing)
        }
    }

    /**
     * The search screen reached the end of a tab's list: the tab's next page. With no query the
     * tabs show their trending or suggested lists, which have no next page (a paging request with
     * no query reloads the list, whose end would ask again).
     */
    fun onLoadMoreSearchData(tab: DiscoverSearchTabType) {
        // Paging requests are sent only for a non-null query; the tab's collector then fetches
        // from that tab's stored link.
        if (searchQueryState.value == null) return
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> searchTruthsRequest(isPaging = true)
            DiscoverSearchTabType.HASHTAGS -> searchHashTagsRequest(isPaging = true)
            DiscoverSearchTabType.PROFILES -> searchProfilesRequest(isPaging = true)
            DiscoverSearchTabType.GROUPS -> searchGroupsRequest(isPaging = true)
        }
    }

    /** A tab scrolled to its top after new results: its scroll-to-top request is done. */
    fun onScrolledToTopSearchData(tab: DiscoverSearchTabType) {
        _uiState.update {
            when (tab) {
                DiscoverSearchTabType.TRUTHS -> it.copy(searchTruthsScrollToTop = false)
                DiscoverSearchTabType.HASHTAGS -> it.copy(searchHashTagsScrollToTop = false)
                DiscoverSearchTabType.PROFILES -> it.copy(searchProfilesScrollToTop = false)
                DiscoverSearchTabType.GROUPS -> it.copy(searchGroupsScrollToTop = false)
            }
        }
    }

    /**
     * Only lowers the tab's show-all flag; its stored results are left as they are. The flag
     * decides whether clearing the query reloads this tab (see subscribeQueryChanges).
     */
    fun clearTab(tab: DiscoverSearchTabType) {
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> clearTruthsResults()
            DiscoverSearchTabType.HASHTAGS -> clearHashTagsResults()
            DiscoverSearchTabType.PROFILES -> clearProfilesResults()
            DiscoverSearchTabType.GROUPS -> clearGroupsResults()
        }
    }

    private fun clearTruthsResults() = _uiState.update { it.copy(showAllTruthsResults = false) }

    private fun clearHashTagsResults() = _uiState.update { it.copy(showAllHashTagsResults = false) }

    private fun clearProfilesResults() = _uiState.update { it.copy(showAllProfilesResults = false) }

    private fun clearGroupsResults() = _uiState.update { it.copy(showAllGroupsResults = false) }

    /** An account found by the profiles search, in the form the suggestions list shows. */
    private fun TorleTorUser.toSuggestionProfile() =
        CarouselSuggestionProfile(id = id, avatar = avatar, displayName = getDisplayName(), acct = acct, note = _note.orEmpty(), verified = verified == true)
}
