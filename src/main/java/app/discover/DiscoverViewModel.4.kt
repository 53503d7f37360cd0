package app.discover

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.api.deferred.ApiCalls.Companion.callAsync
import app.common.base.LegacyTimelineViewModel
import app.data.StatusCreatedEditedService
import app.data.StatusEventEmitter
import relationships.UserRelationshipsCache
import app.data.repository.GroupsRepository
import app.errors.ErrorStrings
import app.errors.ResId
import app.errors.Str
import app.errors.toErrorMessage
import app.feed.FeedItem
import app.feed.items.SuggestedGroupsItem
import app.group.GroupRepository
import app.groups.GroupRelationshipStore
import app.navigation.DiscoverNavItem
import app.paging2.LinkHeader
import app.query.SearchRequest
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.MessageError
import app.result.StatusCodeError
import app.search.SearchApiService
import app.state.AppStateManager
import app.statuses.accountIds
import app.statuses.statusIds
import suggestions.SuggestionsService
import timeline.TimelineRepository
import app.usecase.groups.DiscoverInteractors
import app.video.player.VideoPlayerManager
import com.torletor.app.features.discover.tabs.DiscoverSearchTabType
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Discover screen state: trending truths, hashtags, profiles and suggested groups, plus four
 * search tabs. Each tab has its own request flow, page link and loading state.
 */
class DiscoverViewModel(
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val appStateManager: AppStateManager,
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
     * Relationships start from the caches' current values, so the first state has them before the
     * collectors send updates.
     */
    override val uiState: MutableStateFlow<DiscoverViewModelState> = MutableStateFlow(
        DiscoverViewModelState(
            userRelationships = userRelationshipsCache.userRelationships.value,
            groupRelationships = groupRelationshipsCache.groupRelationships.value,
            videoState = initialVideoState(),
        ),
    )

    private val searchQueryState: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends. While the collector is busy with a
     * search, only the newest waiting request is kept and older ones are dropped, so each tab runs
     * the latest request next.
     */
    private val truthsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val hashTagsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val profilesRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val groupsRequests: MutableSharedFlow<SearchRequest> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Each search tab keeps the header of its last loaded page, which paging follows. nextPageLink
     * does the same for the trending truths feed.
     */
    private var truthsPage: LinkHeader? = null
    private var hashTagsPage: LinkHeader? = null
    private var profilesPage: LinkHeader? = null
    private var groupsPage: LinkHeader? = null
    private var nextPageLink: LinkHeader? = null

    /**
     * Each flag is set before its call starts and cleared in onError and onSuccess. While a flag
     * is set, the matching loader returns without doing anything.
     */
    private var brivoBexLoading = false
    private var brivoBexNextLoading = false
    private var trendingHashTagsLoading = false
    private var trendingProfilesLoading = false
    private var suggestedGroupsLoading = false

    init {
        subscribeUserRelationships()
        subscribeGroupRelationships()

        // A shared flow with no replay drops values emitted while nothing collects it. These
        // collectors are started before any code path can send a search request.
        subscribeSearchTruthsRequests()
        subscribeSearchHashTagsRequests()
        subscribeSearchProfilesRequests()
        subscribeSearchGroupsRequests()

        subscribeQueryChanges()
        subscribeNavItemReselected()
        // Runs after the collectors above are started, so the relationship updates and request
        // handlers are in place before any results arrive.
        refreshAll()
        subscribeStatusUpdates()
        // A created or edited status reloads trending truths without a loading state. The reload
        // is skipped if one is already running.
        launch {
            statusCreatedEditedService.createdEditedStatuses.collect {
                getBrivoBex(isRefreshing = false, hideLoading = true)
            }
        }
    }

    fun getAppStateManager(): AppStateManager {
        return appStateManager
    }

    override fun getUserRelationshipsCache(): UserRelationshipsCache {
        return userRelationshipsCache
    }

    override fun getGroupRelationshipsCache(): GroupRelationshipStore {
        return groupRelationshipsCache
    }

    private fun subscribeNavItemReselected() {
        launch {
            // Reselecting the Discover item reloads every trending list with the refreshing
            // indicator.
            appStateManager.navItemReselected(DiscoverNavItem) {
                refreshAll(isRefreshing = true)
            }
        }
    }

    private fun subscribeQueryChanges() {
        // distinctUntilChanged runs after the debounce, so editing back to the last searched text
        // within 500 ms starts no new search.
        viewModelScope.launch {
            // Waits for typing to pause before searching.
            searchQueryState
                .debounce(500L)
                .distinctUntilChanged()
                .collect { query ->
                    if (query.isNullOrEmpty()) {
                        // An empty query reloads the trending lists. Only tabs whose show-all flag
                        // is set get a null-query request, which brings back their suggestion or
                        // trending list.
                        refreshAll(false, false)
                        if (uiState.value.showAllTruthsResults) {
                            searchTruthsRequest(null, false, false)
                        }
                        if (uiState.value.showAllGroupsResults) {
                            searchGroupsRequest(null, false, false)
                        }
                        if (uiState.value.showAllHashTagsResults) {
                            searchHashTagsRequest(null, false, false)
                        }
                        if (uiState.value.showAllProfilesResults) {
                            searchProfilesRequest(null, false, false)
                        }
                    } else {
                        // Every tab is searched with the same query, and each tab serializes its
                        // own requests.
                        searchTruthsRequest(query, false, false)
                        searchGroupsRequest(query, false, false)
                        searchHashTagsRequest(query, false, false)
                        searchProfilesRequest(query, false, false)
                    }
                }
        }
    }

    private fun subscribeSearchGroupsRequests() {
        viewModelScope.launch {
            groupsRequests.collect { request ->
                val query = request.query
                // The null check comes before isPaging, so a paging request with a null query
                // reloads the first page of suggestions or trending instead of following a next
                // link.
                when {
                    query == null -> {
                        searchGroups(null, request.isRefreshing, request.hideLoading)
                    }

                    request.isPaging -> {
                        searchGroupsNextPage()
                    }

                    else -> {
                        searchGroups(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    private fun subscribeSearchHashTagsRequests() {
        viewModelScope.launch {
            hashTagsRequests.collect { request ->
                val query = request.query

                when {
                    query == null -> {
                        searchHashTags(null, request.isRefreshing, request.hideLoading)
                    }

                    request.isPaging -> {
                        searchHashTagsNextPage()
                    }

                    else -> {
                        searchHashTags(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    private fun subscribeSearchProfilesRequests() {
        viewModelScope.launch {
            profilesRequests.collect { request ->
                val query = request.query
                when {
                    query == null -> {
                        searchProfiles(null, request.isRefreshing, request.hideLoading)
                    }

                    request.isPaging -> {
                        searchProfilesNextPage()
                    }

                    else -> {
                        searchProfiles(query, request.isRefreshing, request.hideLoading)
                    }
                }
            }
        }
    }

    private fun subscribeSearchTruthsRequests() {
        viewModelScope.launch {
            truthsRequests.collect { request ->
                val query = request.query
                when {
                    query == null -> {
                        searchTruths(null, request.isRefreshing, request.hideLoading)
                    }

                    request.isPaging -> {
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
     * A null query loads suggestions instead of searching. Either result replaces the whole list
     * and sets a new page link.
     */
    private suspend fun searchProfiles(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            uiState.update { it.copy(searchProfilesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        // The page link is cleared before the call, so a paging request that runs while this load
        // fails finds no link and does nothing.
        profilesPage = null
        if (query != null) {
            callAsync {
                onError {
                    uiState.update { it.copy(searchProfilesLoadingState = LoadingState.ERROR) }
                }
                val result = call { searchApiService.searchProfilesFor(query) }
                onSuccess {
                    profilesPage = result.header
                    uiState.update {
                        it.copy(
                            searchedProfilesResultState = result.body,
                            searchProfilesLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        } else {
            callAsync {
                onError {
                    uiState.update { it.copy(searchProfilesLoadingState = LoadingState.ERROR) }
                }
                val result = call { suggestionsApiService.callSuggestionsDeferred() }
                onSuccess {
                    profilesPage = result.header
                    uiState.update {
                        it.copy(
                            searchedProfilesResultState = result.body,
                            searchProfilesLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        }
    }

    private suspend fun searchProfilesNextPage() {
        // Paging stops quietly when no first page has loaded or the last page had no next link.
        val page = profilesPage ?: return
        val nextLink = page.next ?: return
        // Only the success branch changes anything here. A failed page leaves the results, the
        // page link and the loading state as they were.
        callAsync {
            val result = call { searchApiService.nextSearchProfilesPage(nextLink) }
            onSuccess {
                profilesPage = result.header
                // Appends to the existing results. A null list counts as empty.
                uiState.update { it.copy(searchedProfilesResultState = it.searchedProfilesResultState.orEmpty() + result.body) }
            }
        }.join()
    }

    /**
     * A null query loads trending hashtags. A non-null query searches, and the result replaces the
     * list.
     */
    private suspend fun searchHashTags(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            uiState.update { it.copy(searchHashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        hashTagsPage = null
        if (query != null) {
            callAsync {
                onError {
                    uiState.update { it.copy(searchHashTagsLoadingState = LoadingState.ERROR) }
                }
                val result = call { searchApiService.searchHashTagsFor(query) }
                onSuccess {
                    hashTagsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedHashTagsResultState = result.body,
                            searchHashTagsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        } else {
            callAsync {
                onError {
                    uiState.update { it.copy(searchHashTagsLoadingState = LoadingState.ERROR) }
                }
                val result = call { searchApiService.callTrendingHashTagsDeferred() }
                onSuccess {
                    hashTagsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedHashTagsResultState = result.body,
                            searchHashTagsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        }
    }

    private suspend fun searchHashTagsNextPage() {
        val page = hashTagsPage ?: return
        val nextLink = page.next ?: return
        callAsync {
            val result = call { searchApiService.nextSearchHashTagsPage(nextLink) }
            onSuccess {
                hashTagsPage = result.header
                uiState.update { it.copy(searchedHashTagsResultState = it.searchedHashTagsResultState.orEmpty() + result.body) }
            }
        }.join()
    }

    /**
     * A null query loads group suggestions. A non-null query searches, and the result replaces the
     * list.
     */
    private suspend fun searchGroups(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            uiState.update { it.copy(searchGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        groupsPage = null
        if (query != null) {
            callAsync {
                onError {
                    uiState.update { it.copy(searchGroupsLoadingState = LoadingState.ERROR) }
                }
                val result = call { groupsApiService.search(query) }
                onSuccess {
                    groupsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedGroupsResultState = result.body,
                            searchGroupsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        } else {
            callAsync {
                onError {
                    uiState.update { it.copy(searchGroupsLoadingState = LoadingState.ERROR) }
                }
                val result = call { groupsApiService.callGroupSuggestionsDeferred() }
                onSuccess {
                    groupsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedGroupsResultState = result.body,
                            searchGroupsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        }
    }

    private suspend fun searchGroupsNextPage() {
        val page = groupsPage ?: return
        val nextLink = page.next ?: return
        callAsync {
            val result = call { groupsApiService.nextGroupsPage(nextLink) }
            onSuccess {
                groupsPage = result.header
                uiState.update { it.copy(searchedGroupsResultState = it.searchedGroupsResultState.orEmpty() + result.body) }
            }
        }.join()
    }

    private suspend fun searchTruthsNextPage() {
        val page = truthsPage ?: return
        val nextLink = page.next ?: return
        callAsync {
            val result = call { searchApiService.nextSearchTruthsPage(nextLink) }
            onSuccess {
                truthsPage = result.header
                uiState.update { it.copy(searchedTruthsResultState = it.searchedTruthsResultState.orEmpty() + result.body) }
            }
        }.join()
    }

    /**
     * A null query loads trending truths. A non-null query searches, and the result replaces the
     * list.
     */
    private suspend fun searchTruths(query: String?, isRefreshing: Boolean, hideLoading: Boolean) {
        if (!hideLoading) {
            uiState.update { it.copy(searchTruthsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING) }
        }
        truthsPage = null
        if (query != null) {
            callAsync {
                onError {
                    uiState.update { it.copy(searchTruthsLoadingState = LoadingState.ERROR) }
                }
                val result = call { searchApiService.searchTruthsFor(query) }
                onSuccess {
                    truthsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedTruthsResultState = result.body,
                            searchTruthsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        } else {
            callAsync {
                onError {
                    uiState.update { it.copy(searchTruthsLoadingState = LoadingState.ERROR) }
                }
                val result = call { searchApiService.callBrivoBexDeferred() }
                onSuccess {
                    truthsPage = result.header
                    uiState.update {
                        it.copy(
                            searchedTruthsResultState = result.body,
                            searchTruthsLoadingState = LoadingState.SUCCESS,
                        )
                    }
                }
            }.join()
        }
    }

    fun selectGroup(group: TruthGroup) {
        groupsRepository.putGroup(group)
    }

    private fun subscribeUserRelationships() {
        launch {
            userRelationshipsCache.userRelationships.collect { relationships ->
                uiState.update { it.copy(userRelationships = relationships) }
            }
        }
    }

    /**
     * Each call launches another collector, so calling it again handles every status event one
     * more time.
     */
    fun subscribeStatusUpdates() {
        launch {
            statusUpdateService.statusEvents.collect {
                statusUpdated(it)
            }
        }
    }

    private fun subscribeGroupRelationships() {
        launch {
            groupRelationshipsCache.groupRelationships.collect { relationships ->
                uiState.update { it.copy(groupRelationships = relationships) }
            }
        }
    }

    fun setSearching(isSearching: Boolean) {
        uiState.update { it.copy(isSearching = isSearching) }
        if (!isSearching) {
            // Clearing the text sets the query to null, and after the debounce the trending lists
            // reload.
            updateSearchQuery(TextFieldValue())
        }
    }

    fun updateSearchQuery(searchValue: TextFieldValue) {
        // Blank or whitespace-only text becomes null, so it is handled like a cleared search after
        // the debounce.
        searchQueryState.update { searchValue.text.ifBlank { null } }
        uiState.update { it.copy(searchValue = searchValue) }
    }

    fun getBrivoBexNext() {
        // The flag blocks overlapping next-page loads. It is cleared in both onError and
        // onSuccess, so a finished call always allows the next one.
        if (brivoBexNextLoading) {
            return
        }
        // nextPageLink stays null until a trending load succeeds. A missing next link means there
        // are no more pages, and nothing is loaded.
        val currentToken = nextPageLink?.next ?: return
        brivoBexNextLoading = true

        callAsync {
            onError {
                brivoBexNextLoading = false
            }
            val result = call { searchApiService.nextBrivoBexPage(currentToken) }
            val statuses = result.body
            // Duplicate status ids are removed before loading, so each status is requested once.
            interactors.statuses.load(statuses.statusIds().distinct())
            val relationshipsResult = interactors.relationships.load(statuses.accountIds())
            // A relationships failure is reported in the info bar only. It does not stop the page
            // from being appended.
            relationshipsResult.errorOrNull()?.let { error ->
                // No error type or code is filtered out here.
                val ignoredTypes = LinkedHashSet<Any?>()
                val ignoredCodes = LinkedHashSet<Any?>()
                val infoBar = infoBarManager
                // FileTooLargeError converts maxSize from bytes to whole megabytes with integer
                // division. For example, 15728640 shows "15" and 1500000 shows "1".
                when (error) {
                    is TruthErrors -> {
                        // A TruthErrors with an empty list shows the generic message. With both
                        // ignore sets empty, a non-empty list always shows its first error.
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            error.errors
                                .firstOrNull { it.type !in ignoredTypes && it.code !in ignoredCodes }
                                ?.let { infoBar.showError(it.toErrorMessage()) }
                        }
                    }
                    is ExceptionError -> infoBar.showError(error.exception.message?.let { Str(it) })
                    is MessageError -> infoBar.showError(Str(error.message))
                    is FileTooLargeError -> infoBar.showError(ResId(ErrorStrings.fileTooLarge, (error.maxSize / 1024L / 1024L).toString()))
                    is StatusCodeError -> infoBar.showError(ResId(ErrorStrings.statusCode, error.code.toString()))
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> infoBar.showError(null)
                }
            }
            onSuccess {
                nextPageLink = result.header
                brivoBexNextLoading = false
                // Appended pages are added as they are, and no suggested-groups card is merged
                // into them.
                uiState.update { it.copy(brivoBexResult = it.brivoBexResult.orEmpty() + statuses) }
            }
        }
    }

    /**
     * Loads the trending hashtags list, which is separate from the hashtags search tab.
     */
    private fun getTrendingHashTags(isRefreshing: Boolean, hideLoading: Boolean) {
        if (trendingHashTagsLoading) {
            return
        }

        trendingHashTagsLoading = true
        if (!hideLoading) {
            uiState.update {
                it.copy(
                    trendingHashTagsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }
        callAsync {
            onError {
                trendingHashTagsLoading = false
                uiState.update { it.copy(trendingHashTagsLoadingState = LoadingState.ERROR) }
            }
            val hashTagsResult = call { searchApiService.callTrendingHashTagsDeferred() }
            onSuccess {
                trendingHashTagsLoading = false
                uiState.update {
                    it.copy(
                        trendingHashTagsResult = hashTagsResult.body,
                        trendingHashTagsLoadingState = LoadingState.SUCCESS,
                    )
                }
            }
        }
    }

    /**
     * Trending profiles come from the suggestions call, the same call the profiles tab uses for a
     * null query.
     */
    private fun getTrendingProfiles(isRefreshing: Boolean, hideLoading: Boolean) {
        if (trendingProfilesLoading) {
            return
        }

        trendingProfilesLoading = true
        if (!hideLoading) {
            uiState.update {
                it.copy(
                    trendingProfilesLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }

        callAsync {
            onError {
                trendingProfilesLoading = false
                uiState.update { it.copy(trendingProfilesLoadingState = LoadingState.ERROR) }
            }
            val profilesResult = call { suggestionsApiService.callSuggestionsDeferred() }
            onSuccess {
                trendingProfilesLoading = false
                uiState.update {
                    it.copy(
                        trendingProfilesResultState = profilesResult.body,
                        trendingProfilesLoadingState = LoadingState.SUCCESS,
                    )
                }
            }
        }
    }

    private fun getBrivoBex(isRefreshing: Boolean, hideLoading: Boolean) {
        if (brivoBexLoading) {
            return
        }
        brivoBexLoading = true
        if (!hideLoading) {
            uiState.update {
                it.copy(
                    brivoBexLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }
        callAsync {
            onError {
                brivoBexLoading = false
                uiState.update { it.copy(brivoBexLoadingState = LoadingState.ERROR) }
            }
            val truthsResult = call { searchApiService.callBrivoBexDeferred() }
            val statuses = truthsResult.body
            // Statuses are saved before relationships are loaded and before state changes.
            perform { timelineRepository.saveStatuses(statuses) }
            val relationshipsResult = interactors.relationships.load(statuses.accountIds())
            relationshipsResult.errorOrNull()?.let { error ->
                // No error type or code is filtered out here.
                val ignoredTypes = LinkedHashSet<Any?>()
                val ignoredCodes = LinkedHashSet<Any?>()
                val infoBar = infoBarManager
                when (error) {
                    is TruthErrors -> {
                        if (error.errors.isEmpty()) {
                            infoBar.showError(null)
                        } else {
                            error.errors
                                .firstOrNull { it.type !in ignoredTypes && it.code !in ignoredCodes }
                                ?.let { infoBar.showError(it.toErrorMessage()) }
                        }
                    }
                    is ExceptionError -> infoBar.showError(error.exception.message?.let { Str(it) })
                    is MessageError -> infoBar.showError(Str(error.message))
                    is FileTooLargeError -> infoBar.showError(ResId(ErrorStrings.fileTooLarge, (error.maxSize / 1024L / 1024L).toString()))
                    is StatusCodeError -> infoBar.showError(ResId(ErrorStrings.statusCode, error.code.toString()))
                    is ApiErrorAuth,
                    is ApiErrorOther,
                    is ApiErrorRetry,
                    is MFAChallengeError,
                    is NewDeviceDetectedError,
                    -> infoBar.showError(null)
                }
            }
            onSuccess {
                // Each full reload replaces the trending page link, so paging restarts from the
                // first page's header.
                nextPageLink = truthsResult.header
                brivoBexLoading = false
                uiState.update {
                    it.copy(
                        brivoBexResult = mergeSuggestedGroups(statuses, it.suggestedGroupsResultState.orEmpty()),
                        brivoBexLoadingState = LoadingState.SUCCESS,
                    )
                }
            }
        }
    }

    /**
     * Public so the screen can reload groups alone. It is guarded by the same in-flight flag as
     * refreshAll.
     */
    fun getSuggestedGroups(isRefreshing: Boolean, hideLoading: Boolean) {
        if (suggestedGroupsLoading) {
            return
        }

        suggestedGroupsLoading = true
        if (!hideLoading) {
            uiState.update {
                it.copy(
                    suggestedGroupsLoadingState = if (isRefreshing) LoadingState.REFRESHING else LoadingState.LOADING,
                )
            }
        }

        callAsync {
            onError {
                suggestedGroupsLoading = false
                uiState.update { it.copy(suggestedGroupsLoadingState = LoadingState.ERROR) }
            }
            val groupsResult = call { groupsApiService.callGroupSuggestionsDeferred() }
            onSuccess {
                suggestedGroupsLoading = false
                uiState.update {
                    it.copy(
                        suggestedGroupsResultState = groupsResult.body,
                        suggestedGroupsLoadingState = LoadingState.SUCCESS,
                    )
                }
            }
        }
    }

    /**
     * Each loader returns at once if its own load is in flight, so a refresh during a load does
     * not restart that list.
     */
    fun refreshAll(isRefreshing: Boolean = false, hideLoading: Boolean = false) {
        getBrivoBex(isRefreshing, hideLoading)
        getTrendingHashTags(isRefreshing, hideLoading)
        getTrendingProfiles(isRefreshing, hideLoading)
        getSuggestedGroups(isRefreshing, hideLoading)
    }

    private fun mergeSuggestedGroups(statuses: List<FeedItem>, groups: List<TruthGroup>): List<FeedItem> {
        // If there are no groups or fewer than 15 statuses, the same list instance is returned
        // unchanged.
        if (groups.isNotEmpty() && statuses.size >= 15) {
            val list = statuses.toMutableList()
            // The groups card goes at a random position from 15 to 19, capped at the list end.
            val index = Random.nextInt(15, 20)
            // With 17 statuses and a draw of 19, the card goes in at index 17, after the last
            // status. With 30 statuses and a draw of 16, it becomes the 17th item.
            list.add(minOf(index, statuses.size), SuggestedGroupsItem(groups))
            return list
        }
        return statuses
    }

    /**
     * The default query is the current raw value, read before any debounce. A tab request can
     * therefore use text that has not been searched yet.
     */
    private fun searchTruthsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, hideLoading, isPaging)
        // Emitting on the shared flow happens in a new coroutine, so callers return at once. Each
        // tab's collector handles requests one at a time.
        viewModelScope.launch { truthsRequests.emit(request) }
    }

    private fun searchHashTagsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, hideLoading, isPaging)
        viewModelScope.launch { hashTagsRequests.emit(request) }
    }

    private fun searchProfilesRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, hideLoading, isPaging)
        viewModelScope.launch { profilesRequests.emit(request) }
    }

    private fun searchGroupsRequest(
        query: String? = searchQueryState.value,
        isRefreshing: Boolean = false,
        hideLoading: Boolean = false,
        isPaging: Boolean = false,
    ) {
        val request = SearchRequest(query, isRefreshing, hideLoading, isPaging)
        viewModelScope.launch { groupsRequests.emit(request) }
    }

    fun onTabSelected(tab: DiscoverSearchTabType) {
        when (tab) {
            // Selecting a tab reloads it with the current query without showing a loading state.
            DiscoverSearchTabType.TRUTHS -> searchTruthsRequest(hideLoading = true)
            DiscoverSearchTabType.HASHTAGS -> searchHashTagsRequest(hideLoading = true)
            DiscoverSearchTabType.PROFILES -> searchProfilesRequest(hideLoading = true)
            DiscoverSearchTabType.GROUPS -> searchGroupsRequest(hideLoading = true)
        }
    }

    fun refreshTab(isRefreshing: Boolean, tab: DiscoverSearchTabType) {
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> searchTruthsRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.HASHTAGS -> searchHashTagsRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.PROFILES -> searchProfilesRequest(isRefreshing = isRefreshing)
            DiscoverSearchTabType.GROUPS -> searchGroupsRequest(isRefreshing = isRefreshing)
        }
    }

    fun clearTab(tab: DiscoverSearchTabType) {
        when (tab) {
            DiscoverSearchTabType.TRUTHS -> clearTruthsResults()
            DiscoverSearchTabType.HASHTAGS -> clearHashTagsResults()
            DiscoverSearchTabType.PROFILES -> clearProfilesResults()
            DiscoverSearchTabType.GROUPS -> clearGroupsResults()
        }
    }

    /**
     * Only the show-all flag is reset. The results and page link stay, so a later null-query
     * reload skips this tab.
     */
    private fun clearTruthsResults() = uiState.update { it.copy(showAllTruthsResults = false) }

    private fun clearHashTagsResults() = uiState.update { it.copy(showAllHashTagsResults = false) }

    private fun clearProfilesResults() = uiState.update { it.copy(showAllProfilesResults = false) }

    private fun clearGroupsResults() = uiState.update { it.copy(showAllGroupsResults = false) }
}
