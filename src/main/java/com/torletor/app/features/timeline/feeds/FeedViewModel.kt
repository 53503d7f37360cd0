/*
 * Drives a feed timeline screen: it loads the first page of the selected feed, appends later
 * pages, and mixes in ads, suggested groups and a suggestion item at random positions. All screen
 * data lives in one FeedUiState held by _feedState, which the public actions update and which the
 * init block forwards to updateUiState on each change. Loads go through getTimelineForFeed, whose
 * defaults read the current preferences and selected avatar, so callers change state first and
 * load second. Background collectors keep relationships, new-status counts, status edits and
 * removed suggested groups in step with the injected repositories and services.
 */
package com.torletor.app.features.timeline.feeds

import Zc.F_2
import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import ads.AdImpressionManager
import ads.AdQueueManager
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import appresources.R
import appstate.AppStateManager
import base.BaseTimelineViewModel
import carousel.CarouselAvatar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.ProfileCarouselAvatar
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.feeds.Feed
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey
import dagger.hilt.android.lifecycle.HiltViewModel
import feedstate.FeedInteractors
import feedstate.FeedUiEvent
import feedstate.FeedUiState
import feedtypes.isGroupsFeed
import feedtypes.isMixedFeed
import feedtypes.isProfilesFeed
import formatting.ErrorFormatter
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import app.actions.EngagementActions as BaseTimelineInteractors
import javax.inject.Inject
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import networking.CancelledError
import networking.ConnectionError
import networking.DetailedError
import networking.HttpError
import networking.MessageError
import networking.NetworkError
import networking.ParseError
import networking.ServerError
import networking.TimeoutError
import repositories.FeedsRepository
import repositories.TruthStatusStateRepository
import requests.RequestScope
import rumble.RumbleApiService
import services.AppBuildInfo
import app.data.GroupsUpdateService
import services.Pagination
import app.data.StatusEventEmitter as StatusUpdateService
import splash.SplashScreenHelper
import statusdata.StatusRepository
import suggestions.SuggestionsApiService
import timelineitems.SuggestedGroupsItem
import timelines.TimelinesApiService
import uimodels.ErrorMessageMapper
import uimodels.InfoMessage
import uimodels.toCachedGroup
import video.VideoManager

/**
 * Hilt-injected view model; some dependencies are only handed on to BaseTimelineViewModel, while
 * the overridden properties fill members the base class declares.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    override val appStateManager: AppStateManager,
    private val timelinesApiService: TimelinesApiService,
    private val preferenceManager: PreferencesManager,
    private val feedsRepository: FeedsRepository,
    private val statusRepository: StatusRepository,
    private val adQueueManager: AdQueueManager,
    private val suggestionsApiService: SuggestionsApiService,
    private val statusUpdateService: StatusUpdateService,
    private val splashScreenHelper: SplashScreenHelper,
    private val truthStatusStateRepository: TruthStatusStateRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
    infoBarManager: InfoBarManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    feedInteractors: FeedInteractors,
    appBuildInfo: AppBuildInfo,
) : BaseTimelineViewModel<FeedUiEvent, FeedUiState>(
    statusApiService = statusApiService,
    rumbleApiService = rumbleApiService,
    groupsApiService = groupsApiService,
    videoManager = videoManager,
    infoBarManager = infoBarManager,
    statusUpdateService = statusUpdateService,
    groupUpdateService = groupsUpdateService,
    adImpressionManager = adImpressionManager,
    baseTimelineInteractors = baseTimelineInteractors,
) {

    // Pagination from the latest page response; getNextTimelineForFeed reads its maxId, and a null
    // value stops paging.
    private var statusRepositoryPages: Pagination? = null
    val feedInteractors = feedInteractors
    private val appBuildInfo = appBuildInfo
    // Inclusive index range for random insertion: Random.nextInt(5..9) yields 5, 6, 7, 8 or 9.
    private val mobileWidthRange = IntRange(5, 9)
    // Inclusive range 15..19, used only for the suggested-groups position in a mixed feed.
    private val desktopWidthRange = IntRange(15, 19)
    // True while a suggested-groups request is pending; clearCarouselSelection checks it so no
    // second request starts, and the flag is handed to each SuggestedGroupsItem.
    private val _loadingSuggestedGroups: MutableState<Boolean> = mutableStateOf(false)
    // Paging flag exposed through setLoadingMore and isLoadingMore; the paging load sets it back
    // to false on success and on error.
    private val _loadingMore: MutableState<Boolean> = mutableStateOf(false)

    // Timeline State
    private val _feedState: MutableStateFlow<FeedUiState> = MutableStateFlow(
        FeedUiState(
            userRelationships = userRelationshipsCache.relationships.value,
            selectedFeed = null,
            timelineKey = timelineKey(),
        ).apply {
            groupRelationships.putAll(groupRelationshipsCache.relationships.value)
        }
    )
    override fun viewModelState(): MutableStateFlow<FeedUiState> = _feedState

    init {
        // Listen for user relationship changes
        launch(coroutineDispatcher) {
            // Each new user relationship map replaces the one in state through a copy.
            userRelationshipsCache.relationships.collect { relationships ->
                _feedState.update { it.copy(userRelationships = relationships) }
            }
        }

        // Listen for group relationship changes
        launch(coroutineDispatcher) {
            // Group relationships are merged into the existing map, so entries absent from a later
            // emission stay in place.
            groupRelationshipsCache.relationships.collect { relationships ->
                _feedState.value.groupRelationships.putAll(relationships)
            }
        }

        launch(coroutineDispatcher) {
            // A true request triggers onRefresh, which sets the flag back to false.
            appStateManager.refreshRequested.collect { requested ->
                if (requested) {
                    onRefresh()
                }
            }
        }

        subscribeStatusUpdates()
        subscribeNewStatus()
        subscribeReTruthsAndReplies()

        // Every state from viewModelState is pushed to updateUiState, so changes made through
        // _feedState reach the UI here.
        launch {
            viewModelState().collect { state ->
                updateUiState(state)
            }
        }
    }

    private var groupUpdatesJob: Job? = null

    // Called after every successful timeline load, and each load replaces the previous collector.
    // removeIf makes a repeated removal of the same id a no-op.
    private fun subscribeGroupUpdates() {
        groupUpdatesJob?.cancel()
        groupUpdatesJob = viewModelScope.launch {
            groupsUpdateService.updates().collect { update ->
                removeGroup(update.groupId)
            }
        }
    }

    /**
     * Persists the selected feed together with the selected avatar.
     * */
    private fun saveSelectedFeed() {
        // Nothing is saved when no feed is selected or the feed has no id; the avatar id is null
        // when no avatar is selected.
        _feedState.value.selectedFeed?.let { selectedFeed ->
            selectedFeed.id?.let { id ->
                feedsRepository.saveSelectedFeed(
                    id,
                    _feedState.value.selectedAvatar?.id
                )
            }
        }
    }

    private fun getGroupAvatars() {
        // Errors are ignored and the carousel keeps its previous avatars; on success the group
        // avatars replace the whole list.
        RequestScope.start(this, coroutineDispatcher) {
            onError { }
            val avatars: List<GroupCarouselAvatar> by fetch {
                timelinesApiService.getGroupAvatars()
            }
            onSuccess {
                _feedState.update { it.copy(avatars = avatars.toMutableList<CarouselAvatar>()) }
            }
        }
    }

    private fun getNextTimelineForFeed(
        feedId: String,
        showReTruths: Boolean = preferenceManager.read(TruthPrefKey.ShowReTruths),
        showReplies: Boolean = preferenceManager.read(TruthPrefKey.ShowReplies)
    ) {
        // Any failure clears the loading-more flag so paging can be retried.
        RequestScope.start(this, coroutineDispatcher) {
            onError { setLoadingMore(false) }
            // Without stored pagination or a maxId the block returns before any request, so
            // nothing is appended.
            val maxId = getStatusPages()?.maxId ?: return@start
            val timeline = ArrayList<TruthStatus>()
            val adIndexes = ArrayList<Int>()

            // Requests the page older than maxId with the same url, params and re-truth and reply
            // filters as the first load.
            val result = call {
                timelinesApiService.getNextTimeline(
                    buildTimelineUrl(feedId),
                    timelineParams(),
                    showReTruths,
                    showReplies,
                    maxId
                )
            }
            // Stored as soon as the response arrives, so the next call pages from this response's
            // maxId.
            setPagination(result.pagination)
            result.adIndexes?.let { adIndexes.addAll(it) }
            timeline.addAll(result.statuses)
            // Per-status state for the new page is loaded before its items are added.
            val statusIds = collectStatusIds(timeline)
            fetch { truthStatusStateRepository.load(statusIds) }

            val groupIds = timeline.mapNotNull { it.group?.id }
            // Group relationships are requested only when the page holds group statuses; a failure
            // here only shows an info bar and the page is still appended.
            if (groupIds.isNotEmpty()) {
                val relationshipsResult = feedInteractors.fetchGroupRelationships(groupIds)
                relationshipsResult.errorOrNull()?.let { error ->
                    val mapper = ErrorMessageMapper(error)
                    val infoBar = infoBarManager
                    // An empty TruthErrors list and the listed network, parse and auth errors show
                    // a generic bar (null); otherwise TruthErrors shows the first error whose code
                    // and key are not ignored, so nothing shows when all are ignored, and unlisted
                    // types show nothing.
                    when (val apiError = mapper.error) {
                        is ApiError.TruthErrors -> {
                            if (apiError.errors.isEmpty()) {
                                infoBar.show(null)
                            } else {
                                apiError.errors
                                    .firstOrNull {
                                        !mapper.ignoredCodes.contains(it.code) &&
                                            !mapper.ignoredKeys.contains(it.key)
                                    }
                                    ?.let { infoBar.show(mapper.toMessage(it)) }
                            }
                        }

                        is NetworkError.Thrown ->
                            infoBar.show(apiError.throwable.message?.let { InfoMessage.Text(it) })

                        is MessageError -> infoBar.show(InfoMessage.Text(apiError.message))

                        is DetailedError -> infoBar.show(
                            InfoMessage.Resource(R.string.error_with_details, ErrorFormatter.details(apiError))
                        )

                        is HttpError -> infoBar.show(
                            InfoMessage.Resource(R.string.error_with_code, apiError.code.toString())
                        )

                        is ConnectionError, is TimeoutError, is ServerError, is ParseError, is CancelledError,
                        is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBar.show(null)

                        else -> Unit
                    }
                }
            }

            onSuccess {
                // New items go after the existing ones, with ads placed by adQueueManager at the
                // indexes the server sent.
                timelineItems.addAll(adQueueManager.insertAds(timeline, adIndexes))
                setLoadingMore(false)
            }
        }
    }

    private fun getProfileAvatars() {
        // Same flow as getGroupAvatars, but for profile avatars.
        RequestScope.start(this, coroutineDispatcher) {
            onError { }
            val avatars: List<ProfileCarouselAvatar> by fetch {
                timelinesApiService.getProfileAvatars()
            }
            onSuccess {
                _feedState.update { it.copy(avatars = avatars.toMutableList<CarouselAvatar>()) }
            }
        }
    }

    // Requests suggested groups and appends them to the state's suggestedGroups; the flag makes a
    // call while one is pending a no-op and is reset on both error and success.
    private fun clearCarouselSelection() {
        if (!_loadingSuggestedGroups.value) {
            _loadingSuggestedGroups.value = true

            RequestScope.start(this, coroutineDispatcher) {
                onError { _loadingSuggestedGroups.value = false }
                val result = call { suggestionsApiService.getSuggestedGroups() }
                onSuccess {
                    _feedState.value.suggestedGroups.addAll(result.items)
                    _loadingSuggestedGroups.value = false
                }
            }
        }
    }

    // Fetches one suggestion item and inserts it at index limit; with limit 7 the list needs at
    // least 8 items, otherwise the result is dropped.
    private fun getCylaVio(limit: Int) {

        RequestScope.start(this, coroutineDispatcher) {
            onError { }
            val result = call { suggestionsApiService.getCylaVio() }
            onSuccess {
                if (timelineItems.size > limit) {
                    timelineItems.add(limit, result)
                }
            }
        }
    }

    private fun getTimelineForFeedId(
        feed: Feed,
        useReTruths: Boolean,
        useReplies: Boolean,
        userId: String?,
        groudId: String?,
        isRefreshing: Boolean,
        showLoading: Boolean,
        onLoaded: () -> Unit
    ) {

        // isRefreshing wins over showLoading: (true, any) gives REFRESHING, (false, true) LOADING,
        // and (false, false) SUCCEEDED at once.
        _feedState.update {
            it.copy(
                loadingState = if (isRefreshing) LoadingState.REFRESHING else
                    if (showLoading) LoadingState.LOADING else LoadingState.SUCCEEDED
            )
        }

        RequestScope.start(this, coroutineDispatcher) {
            // A failure ends the loading indicator and leaves the old items and pagination in
            // place.
            onError { _feedState.update { it.copy(loadingState = LoadingState.SUCCEEDED) } }
            val timeline = ArrayList<TruthStatus>()
            val adIndexes = ArrayList<Int>()

            // A null feed id becomes an empty string, so the url then ends in "timelines/".
            val result = call {
                timelinesApiService.getTimeline(
                    buildTimelineUrl(feed.id.orEmpty()),
                    timelineParams(),
                    useReTruths,
                    useReplies,
                    userId,
                    groudId
                )
            }
            result.adIndexes?.let { adIndexes.addAll(it) }
            timeline.addAll(result.statuses)
            val statusIds = collectStatusIds(timeline)
            fetch { truthStatusStateRepository.load(statusIds) }

            val groups = timeline.mapNotNull { it.group }
            if (groups.isNotEmpty()) {
                // Same error-to-info-bar mapping as in getNextTimelineForFeed; the timeline still
                // loads when relationships fail.
                val relationshipsResult = feedInteractors.fetchGroupRelationships(groups.map { it.id })
                relationshipsResult.errorOrNull()?.let { error ->
                    val mapper = ErrorMessageMapper(error)
                    val infoBar = infoBarManager
                    when (val apiError = mapper.error) {
                        is ApiError.TruthErrors -> {
                            if (apiError.errors.isEmpty()) {
                                infoBar.show(null)
                            } else {
                                apiError.errors
                                    .firstOrNull {
                                        !mapper.ignoredCodes.contains(it.code) &&
                                            !mapper.ignoredKeys.contains(it.key)
                                    }
                                    ?.let { infoBar.show(mapper.toMessage(it)) }
                            }
                        }

                        is NetworkError.Thrown ->
                            infoBar.show(apiError.throwable.message?.let { InfoMessage.Text(it) })

                        is MessageError -> infoBar.show(InfoMessage.Text(apiError.message))

                        is DetailedError -> infoBar.show(
                            InfoMessage.Resource(R.string.error_with_details, ErrorFormatter.details(apiError))
                        )

                        is HttpError -> infoBar.show(
                            InfoMessage.Resource(R.string.error_with_code, apiError.code.toString())
                        )

                        is ConnectionError, is TimeoutError, is ServerError, is ParseError, is CancelledError,
                        is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infoBar.show(null)

                        else -> Unit
                    }
                }
                // Each group seen on the page is written to the groups cache, once per status that
                // carries it.
                for (group in groups) {
                    feedInteractors.groupsCache.put(group.toCachedGroup())
                }
            }

            // The page replaces all items, pagination restarts from this response, the splash
            // screen is hidden and only then onLoaded runs, so the callback sees the new items.
            onSuccess {
                setPagination(result.pagination)
                _feedState.update { it.copy(loadingState = LoadingState.SUCCEEDED) }
                timelineItems.clear()
                timelineItems.addAll(adQueueManager.insertAds(timeline, adIndexes))
                splashScreenHelper.hide()
                onLoaded()
            }
        }
    }

    // Example: feed id "abc" gives the base url followed by "/api/v1/timelines/abc".
    private fun buildTimelineUrl(feedId: String) =
        "${appBuildInfo.baseUrl}/api/v1/timelines/$feedId"

    // Only hides the new-truths pill; the avatar selection itself is not touched.
    private fun updateCarouselSelection() {
        _feedState.update { it.copy(showNewTruthsPill = false) }
    }

    // Defaults are evaluated per call: both filters come from preferences, and userId or groupId
    // comes from the selected avatar by its type, so at most one of them is set.
    fun getTimelineForFeed(
        feed: Feed,
        showReTruths: Boolean = preferenceManager.read(TruthPrefKey.ShowReTruths),
        showReplies: Boolean = preferenceManager.read(TruthPrefKey.ShowReplies),
        userId: String? = if (viewModelState().value.selectedAvatar is ProfileCarouselAvatar) {
            viewModelState().value.selectedAvatar?.id
        } else {
            null
        },
        groupId: String? = if (viewModelState().value.selectedAvatar is GroupCarouselAvatar) {
            viewModelState().value.selectedAvatar?.id
        } else {
            null
        },
        scrollToTop: Boolean = false,
        isRefreshing: Boolean = false,
        showLoading: Boolean = true,
        fetchAvatars: Boolean = true,
    ) {
        // The callback runs after the new items are in place, so the random insertions below index
        // into the fresh list.
        getTimelineForFeedId(feed, showReTruths, showReplies, userId, groupId, isRefreshing, showLoading) {
            setScrollToTop(scrollToTop)
            saveSelectedFeed()
            subscribeGroupUpdates()
            // Suggestions are inserted at a random position within the given range
            if (feed.isProfilesFeed()) {
                // Profiles feed: one suggestion item at index 5 to 9.
                val position = Random.nextInt(mobileWidthRange)
                getCylaVio(position)
            } else if (feed.isMixedFeed()) {
                // Mixed feed: the suggestion item is requested for index 5 to 9, while the
                // suggested-groups block goes in at 15 to 19 if the list is long enough, e.g.
                // position 17 needs at least 18 items.
                val position = Random.nextInt(mobileWidthRange)
                getCylaVio(position)
                val groupsPosition = Random.nextInt(desktopWidthRange)
                // Starts the suggested-groups request whose results fill the state's
                // suggestedGroups list.
                clearCarouselSelection()
                if (timelineItems.size > groupsPosition) {
                    timelineItems.add(
                        groupsPosition,
                        SuggestedGroupsItem(
                            viewModelState().value.suggestedGroups,
                            _loadingSuggestedGroups,
                            viewModelState().value.groupRelationships
                        )
                    )
                }
            } else if (feed.isGroupsFeed()) {
                // Groups feed: only the suggested-groups block, at index 5 to 9.
                val position = Random.nextInt(mobileWidthRange)
                clearCarouselSelection()
                if (timelineItems.size > position) {
                    timelineItems.add(
                        position,
                        SuggestedGroupsItem(
                            viewModelState().value.suggestedGroups,
                            _loadingSuggestedGroups,
                            viewModelState().value.groupRelationships
                        )
                    )
                }
            }
        }
        // Avatar requests are started here, right after the timeline request, not from the
        // onLoaded callback.
        if (fetchAvatars && feed.isProfilesFeed()) {
            getProfileAvatars()
        }
        if (fetchAvatars && feed.isGroupsFeed()) {
            getGroupAvatars()
        }
    }

    // Loads and appends the next page for feedId; it does not reload the first page.
    fun refreshFeed(feedId: String) {
        getNextTimelineForFeed(feedId)
    }

    fun updateScrollOffset(scrollDelta: Float) {
        _feedState.update { state ->
            val newOffset = state.scrollOffset + scrollDelta
            // Allows 20 dp of travel: at density 2.0 the limit is 40 px, so an offset of -30 plus
            // a delta of -25 is clamped to -40, and any positive result to 0.
            val maxOffset = 20 * Resources.getSystem().displayMetrics.density

            state.copy(scrollOffset = newOffset.coerceIn(-maxOffset, 0.0f))
        }
    }

    // Hides the pill, reloads the feed at the top without a spinner or avatar refetch, and logs
    // the tap.
    fun onNewTruthPillClicked(feed: Feed) {
        updateCarouselSelection()
        getTimelineForFeed(feed, scrollToTop = true, showLoading = false, fetchAvatars = false)
        firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(
                FirebaseAnalytics.Param.ITEM_NAME,
                "new_truth_pill"
            )
        }
    }

    fun onAvatarSelected(avatar: CarouselAvatar) {
        // The previously selected avatar returns to the carousel if missing, the new one is
        // removed from it and marked seen; the avatars list is changed in place and passed on in
        // the copy.
        _feedState.update { state ->
            val avatars = state.avatars
            val selectedAvatar = state.selectedAvatar
            // Put the previously selected avatar back into the carousel
            if (selectedAvatar != null && avatars.none { it.id == selectedAvatar.id }) {
                avatars.add(selectedAvatar)
            }
            avatars.firstOrNull { it.id == avatar.id }?.let { avatars.remove(it) }
            avatar.seen = true
            state.copy(avatars = avatars, selectedAvatar = avatar, showNewTruthsPill = false)
        }
        firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.ITEM_NAME, "carousel_avatar_selected")
            param(FirebaseAnalytics.Param.VALUE, Uc.j.A0(100, avatar.name))
        }
        // Runs after the state update so getTimelineForFeed's defaults pick up the new avatar as
        // userId or groupId.
        _feedState.value.selectedFeed?.let { feed ->
            getTimelineForFeed(feed, scrollToTop = true, showLoading = false, fetchAvatars = false)
        }
        // Also marks profile and group avatars seen on the server.
        markAvatarSeen(avatar)
    }

    // Clears the avatar selection and reloads the whole feed; for example 12 avatars with 5 unseen
    // trigger a refetch, while 5 avatars all unseen do not.
    fun updateCarouselPages() {
        val size = _feedState.value.avatars.size
        val unseenCount = _feedState.value.avatars.count { !it.seen }
        // Refetch avatars when exactly five of them are still unseen
        val fetchAvatars = size > 5 && unseenCount == 5
        _feedState.update { state ->
            val avatars = state.avatars
            val selectedAvatar = state.selectedAvatar
            if (selectedAvatar != null && avatars.none { it.id == selectedAvatar.id }) {
                avatars.add(selectedAvatar)
            }
            state.copy(avatars = avatars, selectedAvatar = null, showNewTruthsPill = false)
        }
        // Runs after selectedAvatar is cleared, so the reload is not filtered by user or group.
        _feedState.value.selectedFeed?.let { feed ->
            getTimelineForFeed(feed, scrollToTop = true, showLoading = false, fetchAvatars = fetchAvatars)
        }
    }

    fun onSuggestedGroupsRequested() {
        clearCarouselSelection()
    }

    // With pending new truths, the counter is zeroed, the pill hidden and the feed reloaded at the
    // top; otherwise it only scrolls to the top.
    fun onRefresh() {
        _feedState.value.selectedFeed?.let { feed ->
            if (_feedState.value.newTruthsCount > 0) {
                _feedState.update { it.copy(newTruthsCount = 0) }
                updateCarouselSelection()
                getTimelineForFeed(feed, scrollToTop = true, isRefreshing = false, showLoading = false)
            } else {
                setScrollToTop(true)
            }
        }
        // Cleared every time, also when no feed is selected.
        appStateManager.setRefreshRequested(false)
    }

    fun selectFeed(feed: Feed) {
        // Selecting the already selected feed does nothing; the avatar is reset first so the load
        // below is not filtered by user or group.
        if (feed.id != _feedState.value.selectedFeed?.id) {
            _feedState.update { it.copy(selectedFeed = feed, selectedAvatar = null) }
            getTimelineForFeed(feed, isRefreshing = false)
        }
    }

    // Other avatar types get no server call; saveSelectedFeed runs right away without waiting for
    // the request.
    private fun markAvatarSeen(avatar: CarouselAvatar) {
        if (avatar is ProfileCarouselAvatar) {
            RequestScope.start(this, coroutineDispatcher) {
                onError { }
                fetch { accountsApiService.markAvatarSeen(avatar.id) }
                onSuccess { avatar.seen = true }
            }
        } else if (avatar is GroupCarouselAvatar) {
            RequestScope.start(this, coroutineDispatcher) {
                onError { }
                fetch { groupsApiService.markAvatarSeen(avatar.id) }
                onSuccess { avatar.seen = true }
            }
        }
        saveSelectedFeed()

    }

    // The flag stays set until the next load's callback or onRefresh sets it again.
    fun setScrollToTop(scrollToTop: Boolean) {
        _feedState.update { it.copy(scrollToTop = scrollToTop) }
    }

    fun setLoadingMore(value: Boolean) {
        _loadingMore.value = value
    }

    fun isLoadingMore(): Boolean = _loadingMore.value

    // Replaces the stored pagination; null stops further paging.
    fun setPagination(pages: Pagination?) {
        statusRepositoryPages = pages
    }

    // Two collectors on newStatuses: for the selected feed one increments newTruthsCount and the
    // other shows the pill; statuses for other feeds are ignored.
    private fun subscribeNewStatus() {
        viewModelScope.launch(coroutineDispatcher) {
            feedsRepository.newStatuses().collect {
                if (it.feedId == _feedState.value.selectedFeed?.id) {
                    _feedState.update { state -> state.copy(newTruthsCount = state.newTruthsCount + 1) }
                }
            }
        }
        viewModelScope.launch(coroutineDispatcher) {
            feedsRepository.newStatuses().collect {
                if (it.feedId == _feedState.value.selectedFeed?.id) {
                    _feedState.update { state -> state.copy(showNewTruthsPill = true) }
                }
            }
        }
    }

    // Removes the group from suggested groups; an absent id leaves the list unchanged.
    private fun removeGroup(
        groupId: String
    ) {
        _feedState.value.suggestedGroups
            .removeIf { it.id == groupId }
    }

    private fun subscribeReTruthsAndReplies(
    ) {
        // A change to either preference triggers a reload; with the 1000 ms debounce several
        // toggles within one second yield one reload, which rereads both preferences through
        // getTimelineForFeed's defaults.
        viewModelScope.launch(coroutineDispatcher) {
            F_2(
                combine(
                    preferenceManager.observe(TruthPrefKey.ShowReTruths),
                    preferenceManager.observe(TruthPrefKey.ShowReplies)
                ) { _, _ -> },
                0
            )
                .debounce(1000L)
                .collect {
                    _feedState.value.selectedFeed?.let { feed ->
                        getTimelineForFeed(feed)
                    }
                }
        }
    }

    fun getStatusPages(): Pagination? = statusRepositoryPages

    // Each updated status emitted by the service is passed to updateStatus.
    override fun subscribeStatusUpdates() {
        viewModelScope.launch(coroutineDispatcher) {
            statusUpdateService.updates().collect { truthStatus: TruthStatus ->
                updateStatus(truthStatus)
            }
        }
    }
}
