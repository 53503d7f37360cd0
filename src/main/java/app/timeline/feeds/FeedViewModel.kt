/*
 * Drives one feed tab of the timeline around a single MutableStateFlow of FeedViewModelState,
 * which the methods and nested helper classes change, mostly through compare-and-set retry loops
 * so that concurrent writers do not overwrite each other. setFeed chooses the feed, starts
 * observing its timeline items through CarouselItemsCollector and calls refreshFeed. refreshFeed
 * fetches the first page and, for the following and groups feeds, the avatar carousel and live
 * content, then keeps the page's link header so onLoadMore can follow its next link. Streams
 * started in init keep relationships, new-truth counts and the splash screen in step with the
 * state. They also reload on refresh events, on return to the foreground and when the re-truth or
 * reply preferences change.
 */
package app.timeline.feeds

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.common.base.LegacyTimelineViewModel
import app.preferences.LiveCarouselDismissCount
import app.preferences.LiveCarouselHideUntil
import app.preferences.PreferencesManager
import com.torletor.app.data.preferences.TruthPrefKey.ShowReTruths
import com.torletor.app.data.preferences.TruthPrefKey.ShowReplies
import app.session.SessionManager
import app.splash.SplashScreenHelper
import app.video.player.VideoPlayerManager
import app.paging2.LinkHeader
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.errors.ResId
import app.errors.Str
import app.R.string as ErrorStrings
import app.users.canSeeLiveContents
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.torletor.core.common.di.MainDispatcher
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupCarouselAvatar
import com.torletor.core.data.models.LiveContent
import com.torletor.core.data.models.ProfileCarouselAvatar
import com.torletor.core.data.models.feeds.Feed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import carousel.CarouselAvatar as SelectableItem
import app.data.GroupsUpdateService
import app.valvolin.FeedService
import com.torletor.core.ui.timeline.intent.TruthIntent.MarkAnnouncementSeen as MarkAnnouncementSeenIntent
import app.api.deferred.ApiCalls
import app.groups.GroupRelationshipStore
import analytics.events.IntegrityDialogEvent
import relationships.UserRelationshipsCache
import app.group.GroupRepository
import infobar.InfoBarController as InfoBarManager
import timelines.api.TimelinesApiService
import accounts.AccountsApiService
import appstate.AppStateManager
import app.feed.isFollowing
import app.feed.isForYou
import app.feed.isGroups
import errormapping.ErrorMapper
import errorkinds.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.support2.onFailure
import app.support2.onSuccess
import app.chat.model.Identified
import app.data.GroupEvent
import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.result.ApiError
import com.torletor.core.common.error.ApiError as CoreApiError
import kotlinx.coroutines.flow.FlowCollector

class FeedViewModel(
    private val groupsApiService: GroupRepository,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipStore,
    override val appStateManager: AppStateManager,
    override val sessionManager: SessionManager,
    private val timelinesApiService: TimelinesApiService,
    private val preferenceManager: PreferencesManager,
    private val feedsRepository: FeedService,
    private val splashScreenHelper: SplashScreenHelper,
    @MainDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val interactors: FeedInteractors,
    private val groupsUpdateService: GroupsUpdateService,
    infoBarManager: InfoBarManager,
    videoManager: VideoPlayerManager
) : LegacyTimelineViewModel<FeedState, FeedViewModelState>(
    videoManager, infoBarManager
) {
    /**
     * Starts with no feed and no items, seeded with the caches' current relationship values so the
     * first emitted state already has them; the collectors started in init keep both relationship
     * fields current afterwards.
     */
    private val _uiState = MutableStateFlow(FeedViewModelState(
        feed = null,
        feedItems = mutableListOf(),
        adScopeKey = sessionId,
        userRelationships = userRelationshipsCache.uiState.value,
        isSelectedTab = false
    ).copy(groupRelationships = groupRelationshipsCache.relationshipsFlow.value))

    /**
     * Guards getSuggestedGroups so that only one recommendations request is in flight; it is set
     * before the call and cleared on either error or completion.
     */
    private val isSuggestedGroupsLoading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Collection of the current feed's timeline items; setFeed cancels it before starting one for
     * a new feed, so only one feed's items reach feedItems.
     */
    private var feedJob: Job? = null
    /**
     * Held so onLoadMore can skip a request while the previous page load is still active.
     */
    private var loadMoreJob: Job? = null
    /**
     * Held so subscribeGroupUpdates starts only one collector of group events, however often a
     * load finishes.
     */
    private var groupUpdatesJob: Job? = null

    /**
     * Link header of the most recently loaded page; onLoadMore reads its next link, and each
     * successful first-page or next-page load replaces it.
     */
    private var lastFeedResult: LinkHeader? = null
    /**
     * Updated from the list's scroll position; CarouselItemsCollector only raises the new-truth
     * pill while this is true.
     */
    private var isAtTop = true

    init {
        // Copies each new user-relationship value into the state so the UI renders from one flow.
        launch(coroutineDispatcher) {
            userRelationshipsCache.uiState.collect { value ->
                _uiState.update { it.copy(userRelationships = value) }
            }
        }

        // Same mirroring as above, for group relationships.
        launch(coroutineDispatcher) {
            groupRelationshipsCache.relationshipsFlow.collect { value ->
                _uiState.update { it.copy(groupRelationships = value) }
            }
        }

        launch(coroutineDispatcher) {
            // Each refresh the feeds ask for (a feed seen, the selected tab chosen again) reloads a
            // feed with new truths, keeping or clearing the cache alike.
            appStateManager.getShouldRefreshEvents().collect {
                // Only reloads when the current feed has counted new truths; otherwise it just
                // asks the list to scroll to the top, and with no feed set it does nothing.
                reloadFeedOrScrollToTop()
            }
        }

        launch(coroutineDispatcher) {
            // Returning to the foreground is handled like a refresh event; going to the background
            // does nothing.
            appStateManager.isAppInForeground.collect { isForeground ->
                if (isForeground) {
                    reloadFeedOrScrollToTop()
                }
            }
        }

        // Started after the other collectors; it skips the preferences' first combined value, so
        // it only reacts to later changes.
        showReTruthsAndRepliesSubscription()

        // The count lookup re-runs whenever either the feed id or the repository cache changes;
        // distinctUntilChanged keeps unrelated state updates from re-triggering it.
        launch(coroutineDispatcher) {
            // The new truths of this tab's feed, counted from the streaming connection (the
            // repository's aggregation of update events): their count (which
            // reloadFeedOrScrollToTop reloads on), their authors' avatars and the new-truths pill.
            // A reload clears the feed's aggregation (saveSelectedAvatar), so the count drops to 0.
            _uiState.map { it.feed?.id }.distinctUntilChanged().combine(feedsRepository.feedCache) { feedId, counts ->
                feedId?.let { counts.feedCounts[it] }
            }.collect { counts ->
                _uiState.update {
                    // A missing feed, or a feed with no entry in the cache, yields a count of 0,
                    // no avatars and a hidden pill.
                    it.copy(newTruthCount = counts?.total ?: 0, newTruthAvatars = counts?.avatars ?: emptyList(), showNewTruthPill = (counts?.total ?: 0) > 0)
                }
            }
        }

        // Releases the splash screen as soon as any emitted state is not LOADING, so a failed or
        // instant load also dismisses it.
        launch {
            _uiState.collect { feedState ->
                if (feedState.loadingState != LoadingState.LOADING) {
                    splashScreenHelper.setKeepOnScreen(false)
                }
            }
        }
    }

    /**
     * Accumulates scroll deltas into the pill's offset inside a compare-and-set loop, so
     * concurrent updates retry instead of being lost.
     */
    fun scrollBy(scrollDelta: Float) {
        // The offset is kept between minus 20dp (in pixels) and zero.
        do {
            val oldState = _uiState.value

            val newScrollOffset = oldState.newTruthPillScrollDirection + scrollDelta

            // The 20dp bound in pixels; with a density of 2.0 it is 40, so an offset of -30 plus a
            // delta of -25 gives -55 and is clamped to -40, while a delta of +50 gives 20 and is
            // clamped to 0.
            val threshold = 20 * Resources.getSystem().displayMetrics.density

        } while (!_uiState.compareAndSet(oldState, oldState.copy(newTruthPillScrollDirection = newScrollOffset.coerceIn(-threshold, 0f))))
    }

    /**
     * Hides the pill, then reloads the feed without a loading spinner or avatar refetch, asks for
     * a scroll to the top and records an analytics event.
     */
    fun showNewTruthPillFor(feed: Feed) {
        resetState()
        refreshFeed(feed, scrollToTop = true, showLoading = false, fetchAvatars = false)
        analytics.track(IntegrityDialogEvent("new_truth_pill", null, 1))
    }

    /**
     * Moves the previously selected avatar back into the carousel and takes the new one out of it,
     * so the selected avatar is held apart from the list. With carousel [A,B,C], selecting B gives
     * [A,C] with B selected; selecting C next gives [A,C,B], then [A,B] with C selected.
     */
    fun selectAvatar(avatar: SelectableItem) {
        do {
            val oldState = _uiState.value

            val newAvatarCarousel: MutableList<SelectableItem> = oldState.carouselAvatars

            oldState.selectedAvatar?.let { selected ->
                if (newAvatarCarousel.find { it.getKey() == selected.getKey() } == null) {
                    newAvatarCarousel.add(selected)
                }
            }
            newAvatarCarousel.find { it.getKey() == avatar.getKey() }?.let { newAvatarCarousel.remove(it) }
            // Runs on every attempt of the retry loop, not only the successful one.
            avatar.select()

        } while (!_uiState.compareAndSet(oldState, oldState.copy(carouselAvatars = newAvatarCarousel, selectedAvatar = avatar, showNewTruthPill = false)))
        // The display name is cut to 100 characters for the analytics event.
        analytics.track(IntegrityDialogEvent("carousel_avatar_selected", avatar.displayName.take(100), 1))
        // The reload reads the new selectedAvatar through refreshFeed's default userId and
        // groupId, so it must run after the state update above.
        _uiState.value.feed?.let { refreshFeed(it, scrollToTop = true, showLoading = false, fetchAvatars = false) }
        // Reports the avatar as seen and dismisses the feed's aggregation for it.
        markAvatarSeen(avatar)
    }

    /**
     * Clears the selection and puts the selected avatar back into the carousel, then reloads the
     * whole feed with the pill hidden.
     */
    fun updateAvatarCarousel() {
        val countAvatars = _uiState.value.carouselAvatars.size > 5
        // Computed from the state before the loop; avatars are refetched only when the carousel
        // holds more than 5 entries and exactly 5 are unselected, for example 6 entries with one
        // still flagged selected.
        val showPillForAvatars = countAvatars && _uiState.value.carouselAvatars.count { !it.isSelected() } == 5
        do {
            val oldState = _uiState.value
            val newAvatarCarousel: MutableList<SelectableItem> = oldState.carouselAvatars
            oldState.selectedAvatar?.let { selectedAvatar ->
                if (newAvatarCarousel.find { it.getKey() == selectedAvatar.getKey() } == null) {
                    newAvatarCarousel.add(selectedAvatar)
                }
            }
        } while (!_uiState.compareAndSet(oldState, oldState.copy(carouselAvatars = newAvatarCarousel, selectedAvatar = null, showNewTruthPill = false)))
        _uiState.value.feed?.let {
            refreshFeed(
                feed = it,
                scrollToTop = true,
                showLoading = false,
                fetchAvatars = showPillForAvatars
            )
        }
    }

    fun refreshSuggestedGroups() {
        getSuggestedGroups()
    }

    /**
     * Called from refresh events and foreground changes; a positive newTruthCount triggers a
     * silent reload that scrolls to the top, any other count only sets the scroll flag.
     */
    fun reloadFeedOrScrollToTop() {
        _uiState.value.feed?.let {
            if (_uiState.value.newTruthCount > 0) {
                resetState()
                // The positional false is isRefreshing, so the loading state goes straight to
                // SUCCEEDED because showLoading is false.
                refreshFeed(it, false, scrollToTop = true, showLoading = false)
            } else {
                setScrollToTop(true)
            }
        }
    }

    /**
     * Dismisses the current feed's update aggregation for the selected avatar, or passes a null
     * aggregation id when nothing is selected; without a feed it does nothing.
     */
    private fun saveSelectedAvatar() {
        val feedId = _uiState.value.feed?.id ?: return
        val aggregationId = _uiState.value.selectedAvatar?.getKey()
        feedsRepository.dismissAggregation(feedId, aggregationId)
    }

    /**
     * Selecting the feed that is already set does nothing, so repeated calls with the same id
     * neither restart observation nor reload.
     */
    fun setFeed(feed: Feed) {
        if (feed.id != _uiState.value.feed?.id) {
            do {
                val oldState = _uiState.value
            } while (!_uiState.compareAndSet(oldState, oldState.copy(feed = feed, selectedAvatar = null)))
            feedJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // The observed id is read back from the state just written, so it is the new feed's
            // id; the collector writes each emitted item list into feedItems.
            feedJob = launch(coroutineDispatcher) {
                interactors.getTimelineById
                    .observeTimeline(_uiState.value.feed?.id ?: "").collect(CarouselItemsCollector(this@FeedViewModel))
            }
            // Full load with defaults: loading spinner, avatar fetch for the following and groups
            // feeds, and no scroll to top, which resets the scroll flag to false once done.
            refreshFeed(feed)
        }
    }

    /**
     * Fetches the first page of a feed by id without touching the loading state, the carousel or
     * the selection.
     */
    fun loadFeed(feedId: String) {
        getFeedTimeline(feedId)
    }

    /**
     * A call made while a request is pending returns at once and does not queue.
     */
    private fun getSuggestedGroups() {
        if(isSuggestedGroupsLoading.value){
            return
        }
        isSuggestedGroupsLoading.value = true
        ApiCalls.apiCalls(this, coroutineDispatcher) {
            onError {
                isSuggestedGroupsLoading.value = false
            }
            val suggestedGroups =
                call {
                    groupsApiService.getGroupRecommendations()
                }
            onComplete {
                // Stores the data of the recommendations response in the state.
                _uiState.update { state -> state.copy(suggestedGroups = suggestedGroups.data) }
                isSuggestedGroupsLoading.value = false
            }
        }
    }

    /**
     * On failure the carousel is emptied and marked FAILED; on success the fetched avatars replace
     * it entirely.
     */
    private fun getProfileAvatars() {
        ApiCalls.apiCalls(this, coroutineDispatcher) {
            onError {
                _uiState.update { state -> state.copy(carouselLoadingState = LoadingState.FAILED, carouselAvatars = mutableListOf()) }
            }
            val avatars: List<ProfileCarouselAvatar> by callAsync {
                timelinesApiService.getAvatars()
            }
            onComplete {
                _uiState.update { state -> state.copy(carouselLoadingState = LoadingState.SUCCEEDED, carouselAvatars = avatars.toMutableList<SelectableItem>()) }
            }
        }
    }

    /**
     * Reports a profile avatar to the timelines API and a group avatar to the groups API, ignoring
     * errors from either call; avatars of any other type make no call.
     */
    private fun markAvatarSeen(avatar: SelectableItem) {
        if (avatar is ProfileCarouselAvatar) {
            ApiCalls.apiCalls(this, coroutineDispatcher) {
                onError { }
                callAsync {
                    timelinesApiService.setUserAvatarSeen(avatar.getKey())
                }
                onComplete { }
            }
        } else if (avatar is GroupCarouselAvatar) {
            ApiCalls.apiCalls(this, coroutineDispatcher) {
                onError { }
                callAsync {
                    groupsApiService.markGroupSeen(avatar.getKey())
                }
                onComplete { }
            }
        }
        // Runs for any avatar type, so the feed's aggregation is dismissed even when no seen call
        // was made.
        saveSelectedAvatar()
    }

    /**
     * Same flow as getProfileAvatars, with the group carousel avatars as the source.
     */
    private fun getGroupAvatars() {
        ApiCalls.apiCalls(this, coroutineDispatcher) {
            onError {
                _uiState.update { state -> state.copy(carouselLoadingState = LoadingState.FAILED, carouselAvatars = mutableListOf()) }
            }
            val avatars: List<GroupCarouselAvatar> by callAsync {
                groupsApiService.getGroupCarouselAvatars()
            }
            onComplete {
                _uiState.update { state -> state.copy(carouselLoadingState = LoadingState.SUCCEEDED, carouselAvatars = avatars.toMutableList<SelectableItem>()) }
            }
        }
    }

    /**
     * The preference values are read at call time through the defaults; the fetch has no user,
     * group or live content filter, and success only records the link header.
     */
    private fun getFeedTimeline(feedId: String, showReTruths: Boolean = preferenceManager[ShowReTruths], showReplies: Boolean = preferenceManager[ShowReplies]){
        launch {
            interactors.fetchTimelineForFeedId.fetchTimeline(
                feedId = feedId,
                showReTruths = showReTruths,
                showReplies = showReplies,
                userId = null,
                groupId = null,
                liveContents = emptyList()
            ).onSuccess {
                // Keeps the link header so onLoadMore can continue from this page.
                setLastFeedResult(it.linkHeader)
            }
        }
    }

    /**
     * Removes every suggested group with the given id; an id that is not in the list leaves the
     * state unchanged.
     */
    private fun getSuggestedGroupsFor(groupId: String) {
        do {
            val oldState = _uiState.value

            val updatedSuggestedGroups = oldState.suggestedGroups.filterNot { it.groupId == groupId }

        } while(!_uiState.compareAndSet(oldState, oldState.copy(suggestedGroups = updatedSuggestedGroups)))
    }

    /**
     * Reloads the current feed after the re-truth or reply preference changes.
     */
    private fun showReTruthsAndRepliesSubscription() {
        viewModelScope.launch(coroutineDispatcher) {
            // A null preference value counts as true through the != false test. drop(1) skips the
            // values present at subscription, and the 1000 ms debounce turns two toggles within a
            // second into one reload with both new values.
            preferenceManager.getStateFlow(ShowReTruths).combine(preferenceManager.getStateFlow(ShowReplies)) { showReTruths, showReplies ->
                (showReTruths != false) to (showReplies != false)
            }.drop(1).debounce(DELAY_IN_MILLI).collect { (showReTruths, showReplies) ->
                _uiState.value.feed?.let {
                    // Reloads with the loading spinner and avatar fetch, since those defaults are
                    // left in place.
                    refreshFeed(it, showReTruths = showReTruths, showReplies = showReplies)
                }
            }
        }
    }

    /**
     * Called after every successful load but starts a collector only when none is active.
     */
    private fun subscribeGroupUpdates() {
        if (groupUpdatesJob?.isActive == true) return
        groupUpdatesJob = viewModelScope.launch {
            // Each joined group, or group with an access request, is removed from the suggested
            // groups.
            groupsUpdateService.events.collect(FeedEventCollector(this@FeedViewModel))
        }
    }

    private fun resetState() {
        _uiState.update { it.copy(showNewTruthPill = false) }
    }

    /**
     * Entry point for every reload. The userId and groupId defaults are read from the selection
     * when the call is made, a profile avatar giving userId and a group avatar giving groupId.
     * fetchAvatars decides whether the carousel is refetched.
     */
    fun refreshFeed(
        feed: Feed,
        isRefreshing: Boolean = false,
        showReTruths: Boolean = preferenceManager[ShowReTruths],
        showReplies: Boolean = preferenceManager[ShowReplies],
        userId: String? = if (_uiState.value.selectedAvatar is ProfileCarouselAvatar) _uiState.value.selectedAvatar?.getKey() else null,
        groupId: String? = if (_uiState.value.selectedAvatar is GroupCarouselAvatar) _uiState.value.selectedAvatar?.getKey() else null,
        scrollToTop: Boolean = false,
        showLoading: Boolean = true,
        fetchAvatars: Boolean = true
    ) {
        // Avatars come from a source that depends on the feed: accounts for the following feed,
        // groups for the groups feed; other feeds get none.
        if (fetchAvatars && feed.isFollowing()) {
            getProfileAvatars()
        }
        if (fetchAvatars && feed.isGroups()) {
            getGroupAvatars()
        }

        if (fetchAvatars && feed.isFollowing()) {
            // Only this path fetches live contents, which needs a coroutine because
            // fetchLiveContents suspends; the timeline request starts after the live contents and
            // live shows have been loaded.
            launch(coroutineDispatcher) {
                getTimelineForFeedId(
                    feed = feed,
                    showReTruths = showReTruths,
                    showReplies = showReplies,
                    userId = userId,
                    groupId = groupId,
                    isRefreshing = isRefreshing,
                    showLoading = showLoading,
                    liveContents = fetchLiveContents(),
                    onDone = {
                        setScrollToTop(scrollToTop)
                        saveSelectedAvatar()
                        subscribeGroupUpdates()
                    }
                )
            }
        } else {
            // Without live contents the live shows state is left as it was.
            getTimelineForFeedId(
                feed = feed,
                showReTruths = showReTruths,
                showReplies = showReplies,
                userId = userId,
                groupId = groupId,
                isRefreshing = isRefreshing,
                showLoading = showLoading,
                onDone = {
                    setScrollToTop(scrollToTop)
                    saveSelectedAvatar()
                    subscribeGroupUpdates()
                }
            )
        }
    }

    /**
     * Sets the loading state, fetches the first page and, on success, runs onDone and records the
     * link header; on failure it sets FAILED and shows one error message.
     */
    private fun getTimelineForFeedId(
        feed: Feed,
        showReTruths: Boolean = preferenceManager[ShowReTruths],
        showReplies: Boolean = preferenceManager[ShowReplies],
        userId: String?,
        groupId: String?,
        isRefreshing: Boolean = false,
        showLoading: Boolean = true,
        liveContents: List<LiveContent> = emptyList(),
        onDone: () -> Unit = {},
    ) {
        // isRefreshing wins over showLoading; when neither is set, the state becomes SUCCEEDED
        // before the request finishes, which also releases the splash screen.
        _uiState.update { it.copy(loadingState = if (isRefreshing) LoadingState.REFRESHING else if (showLoading) LoadingState.LOADING else LoadingState.SUCCEEDED) }

        launch {
            interactors.fetchTimelineForFeedId.fetchTimeline(
                feedId = feed.id,
                showReTruths = showReTruths,
                showReplies = showReplies,
                userId = userId,
                groupId = groupId,
                liveContents = liveContents
            ).onSuccess {
                _uiState.update { state -> state.copy(loadingState = LoadingState.SUCCEEDED) }
                // onDone runs before the link header is recorded.
                onDone.invoke()
                setLastFeedResult(it.linkHeader)
            }.onFailure { error ->
                _uiState.update { state -> state.copy(loadingState = LoadingState.FAILED) }
                // These sets stay empty, so the filter below passes every error and the first
                // error of the list is the one shown.
                val ids = mutableSetOf<Any>()
                val keys = mutableSetOf<Any>()
                val infoBarManager = infoBarManager
                when (error) {
                    is TruthErrors -> {
                        if (error.errors.isNotEmpty()) {
                            val firstError = error.errors.firstOrNull { apiError ->
                                !keys.contains(apiError.errorField) &&
                                        !ids.contains(apiError.errorCode)
                            }
                            firstError?.let { singleError ->
                                infoBarManager.showError(ErrorMapper.toErrorMessage(singleError))
                            }
                        } else {
                            // An error list with no entries shows the info bar's default message.
                            infoBarManager.showError(null)
                        }
                    }
                    is ExceptionError -> {
                        // An exception without a message passes null to showError.
                        infoBarManager.showError(error.exception.message?.let { Str(it) })
                    }

                    else -> {
                        // A file that is too large reports its size in mebibytes, for example
                        // 10485760 bytes as 10; a rate limit reports its retryAfter value, and any
                        // other error shows the default message.
                        infoBarManager.showError(when (error) {
                            is GenericError -> Str(error.message)
                            is FileTooLargeError -> ResId(ErrorStrings.file_too_large_error, (error.size / 1024 / 1024).toString())
                            is RateLimitError -> ResId(ErrorStrings.rate_limit_error, error.retryAfter.toString())
                            else -> null
                        })
                    }
                }
            }
        }
    }

    /**
     * Hides the live carousel for a period that grows with each dismissal and hides it at once in
     * the current state.
     */
    fun dismissLiveCarousel() {
        // A missing count means the carousel has never been dismissed.
        val dismissCount = (preferenceManager.getValue(LiveCarouselDismissCount) ?: 0L)
        // Each dismissal doubles the hidden period, starting at one week.
        val hideUntil = (7L shl dismissCount.toInt()) * 86_400_000L + System.currentTimeMillis()
        preferenceManager.setValue(LiveCarouselDismissCount, dismissCount + 1L)
        // fetchLiveContents compares the current time against this value before showing the live
        // shows again.
        preferenceManager.setValue(LiveCarouselHideUntil, hideUntil)
        _uiState.update { it.copy(liveShowsVisible = false) }
    }

    fun setIsSelected(isSelected: Boolean) {
        do {
            val oldState = _uiState.value
        } while (!_uiState.compareAndSet(oldState, oldState.copy(isSelectedTab = isSelected)))
    }

    /**
     * Set true to request a scroll to the top; a load with scrollToTop false sets it back to false
     * through onDone.
     */
    fun setScrollToTop(scrollToTop: Boolean) {
        do {
            val oldState = _uiState.value
        } while (!_uiState.compareAndSet(oldState, oldState.copy(scrollToTop = scrollToTop)))
    }

    fun setScrollPosition(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int) {
        // Only the first item counts, and only when it is scrolled less than 50 px into view.
        isAtTop = firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset < 50
    }

    /**
     * Exposes the same flow instance the view model writes, so the nested helper classes and the
     * base class read and write one state.
     */
    override val stateFlow: MutableStateFlow<FeedViewModelState>
        get() = _uiState

    fun getInteractors(): FeedInteractors {
        return interactors
    }

    fun getLastFeedResult(): LinkHeader? {
        return lastFeedResult
    }

    fun setLastFeedResult(result: LinkHeader?) {
        lastFeedResult = result
    }

    /**
     * The next page of [feedId] (the list's end came into view): fetched from the last page's next
     * link, for the selected avatar as the feed was loaded; the pages' items reach the list through
     * the feed's timeline. Without a next link there is no further page; one load runs at a time.
     */
    fun onLoadMore(feedId: String) {
        // No next link means the last page was reached, or no page has loaded yet.
        val next = lastFeedResult?.next ?: return
        if (loadMoreJob?.isActive == true) return
        // The selection is captured before launching so the page matches the filter the feed was
        // loaded with.
        val selected = _uiState.value.selectedAvatar
        loadMoreJob = launch(coroutineDispatcher) {
            interactors.fetchTimelineNextPage(
                next,
                feedId,
                preferenceManager[ShowReTruths],
                preferenceManager[ShowReplies],
                if (selected is ProfileCarouselAvatar) selected.getKey() else null,
                if (selected is GroupCarouselAvatar) selected.getKey() else null,
            ).onSuccess {
                setLastFeedResult(it.linkHeader)
            }.onFailure {
                // A failed page load shows the default error and keeps the old link header, so a
                // later call retries the same page.
                infoBarManager.showError(null)
            }
        }
    }

    /**
     * Reports the announcement as seen; a failure only goes to Crashlytics and changes nothing in
     * the UI.
     */
    fun handleMarkAnnouncementSeenIntent(markAnnouncementSeenIntent: MarkAnnouncementSeenIntent) {
        launch(coroutineDispatcher) {
            interactors.markAnnouncementSeen(markAnnouncementSeenIntent.announcementId)
                .onFailure { error ->
                    val exception = (error as? ExceptionError)?.exception ?: RuntimeException("Failed to mark announcement as seen: ${markAnnouncementSeenIntent.announcementId}, error: $error")
                    // An ExceptionError's own exception is recorded; other errors are wrapped in a
                    // RuntimeException that names the announcement id and the error.
                    Firebase.crashlytics.recordException(exception)
                }
        }
    }

    /**
     * Loads live contents for users allowed to see them and refreshes the live shows carousel.
     */
    private suspend fun fetchLiveContents(): List<LiveContent> {
        // Stays empty when the user may not see live contents or the request fails.
        var liveContents: List<LiveContent> = emptyList()
        if (sessionManager.user.value.canSeeLiveContents()) {
            interactors.getLiveContents().onSuccess {
                liveContents = it
            }
        }
        // The live shows are requested for every user, whatever canSeeLiveContents returns.
        interactors.getLiveShows().onSuccess { shows ->
            val hideUntil = (preferenceManager.getValue(LiveCarouselHideUntil) ?: 0L)
            // True while the hide period set by dismissLiveCarousel has not yet passed; a missing
            // value of 0 never hides.
            val isDismissingCarousel = System.currentTimeMillis() < hideUntil
            _uiState.update {
                // At most 50 shows are kept; the carousel shows only when there is at least one
                // show and it is not in its hidden period.
                it.copy(
                    liveShows = shows.take(50),
                    liveShowsVisible = shows.isNotEmpty() && !isDismissingCarousel
                )
            }
        }.onFailure {
            // A failure hides the carousel but keeps the shows already in the state.
            _uiState.update { state -> state.copy(liveShowsVisible = false) }
        }
        return liveContents
    }

    /** Drops a group the user joined or asked to join from the suggested groups. */
    fun removeGroupFromUi(groupId: String) = getSuggestedGroupsFor(groupId)

    /** Whether the list is at its top (first item, under 50 px into it). */
    fun isAtTopState(): Boolean = isAtTop

    companion object {
        /**
         * Debounce window, in milliseconds, for preference-driven reloads.
         */
        private const val DELAY_IN_MILLI = 1000L
    }

    /**
     * Handles an error result from marking a carousel avatar seen.
     *
     * Shows the first error whose field and code are not excluded.
     */
    class AvatarSeenErrorHandler(
        private val feedViewModel: FeedViewModel
    ) {
        /**
         * Handles an API error, showing a message if needed.
         *
         * @param response The yielded API error response.
         */
        suspend operator fun invoke(response: ApiResponse.Error) {
            // Skip errors whose field or code is excluded
            val error = response.error
            // Both exclusion sets are empty, so the first error in the list is always the one
            // chosen.
            val errorFieldsExclude: Set<Any> = emptySet()
            val errorCodesExclude = mutableSetOf<Any>()
            when (error) {
                is CoreApiError.TruthErrors -> {
                    if (error.errors.isNotEmpty()) {
                        val errorToShow = error.errors.firstOrNull {
                            !errorFieldsExclude.contains(it.errorField)
                                    && !errorCodesExclude.contains(it.errorCode)
                        }
                        errorToShow?.let {
                            // Shows the mapped message of the chosen error; when no error matches
                            // nothing is shown.
                            feedViewModel.infoBarManager.showMessageDefault(
                                ErrorMapper.toErrorMessage(
                                    it
                                )
                            )
                        }
                    } else {
                        feedViewModel.infoBarManager.showMessageDefault(null)
                    }
                }
                is RateLimitError -> {
                    // Rate limits are shown with the ErrorTypeRateLimit kind and the retryAfter
                    // value as its argument.
                    feedViewModel.infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeRateLimit,
                            error.retryAfter.toString()
                        )
                    )
                }
                is FileTooLargeError -> {
                    // A file that is too large is shown with the ErrorTypeNetwork kind and its
                    // size in mebibytes as the argument.
                    feedViewModel.infoBarManager.showMessageDefault(
                        ResId(
                            ErrorKind.ErrorTypeNetwork,
                            (error.size / 1024 / 1024).toString()
                        )
                    )
                }
                is GenericError -> {
                    feedViewModel.infoBarManager.showMessageDefault(Str(error.message))
                }
                is ExceptionError -> {
                    feedViewModel.infoBarManager.showMessageDefault(
                        error.exception.message?.let { m2 -> Str(m2) })
                }
                is ApiErrorAuth,
                is ApiErrorOther,
                is ApiErrorRetry,
                is CoreApiError.NewDeviceDetectedError,
                is CoreApiError.MFAChallengeError -> {
                    // Auth, retry, device and MFA errors, and other API errors, all show the
                    // default message.
                    feedViewModel.infoBarManager.showMessageDefault(null)
                }
            }
        }

    }

    /**
     * Calls the groups API for the group behind a group carousel avatar entry.
     *
     * @property avatar The group carousel avatar being marked seen.
     */
    class AvatarSeenGroupLookup(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {
        /**
         * Returns the [ApiFlow] of the groups API call for this avatar.
         *
         * @return Group API flow.
         */
        suspend operator fun invoke(): ApiFlow<Unit> {
            // The avatar must be a GroupCarouselAvatar; any other avatar makes the cast throw
            // ClassCastException.
            return feedViewModel.groupsApiService.markGroupSeen((avatar as GroupCarouselAvatar).id)
        }

    }

    /**
     * Applies the group seen merge function to all affected carousel avatars.
     *
     * @property avatar The group carousel avatar being marked seen.
     */
    class AvatarSeenGroupUpdate(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {

        /**
         * The matching compares each entry's key against the group avatar's id, so profile and
         * group entries with that key are both marked.
         */
        companion object {

            /**
             * Merges an incoming group avatar with an existing carousel avatar.
             *
             * - Matching profile avatar: replaced by its seen copy.
             * - Matching group avatar: replaced by its seen copy.
             * - No-op: everything else passes through unchanged.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeAvatar(
                avatar: SelectableItem,
                item: SelectableItem
            ): SelectableItem {
                // The avatar must be a GroupCarouselAvatar, or the cast throws ClassCastException;
                // Kotlin's smart cast then lets the next branch use avatar.id directly.
                return when {
                    item.getKey() == (avatar as GroupCarouselAvatar).id && item is ProfileCarouselAvatar ->
                        item.copy(seen = true)

                    item.getKey() == avatar.id && item is GroupCarouselAvatar ->
                        GroupCarouselAvatar.withSeen(item)

                    else -> item
                }
            }
        }


        /**
         * Marks the matching carousel avatars in the state as seen.
         */
        suspend operator fun invoke() {
            // The list is changed in place through replaceAll and then stored in a copy of the
            // state; the loop retries when another writer changed the state in between.
            do {
                val old = feedViewModel.stateFlow.value
                val newCarouselAvatars = old.carouselAvatars
                newCarouselAvatars.replaceAll { item -> mergeAvatar(avatar, item) }
            } while (!feedViewModel.stateFlow.compareAndSet(
                    old,
                    old.copy(carouselAvatars = newCarouselAvatars)
                )
            )
        }

    }

    /**
     * Applies the profile seen merge function to all affected carousel avatars.
     *
     * @property avatar The profile carousel avatar being marked seen.
     */
    class AvatarSeenUpdate(private val feedViewModel: FeedViewModel, private val avatar: SelectableItem) {

        companion object {

            /**
             * Merges an incoming profile avatar with an existing carousel avatar.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeAvatar(
                avatar: SelectableItem,
                item: SelectableItem,
            ): SelectableItem {
                // Delegates to mergeProfileAvatar, so this class accepts only profile avatars.
                return mergeProfileAvatar(avatar, item)
            }

            /**
             * Replaces a carousel entry whose key matches the profile avatar's account
             * with its seen copy, for both profile and group entries.
             *
             * @param avatar The newly seen carousel avatar.
             * @param item An existing carousel entry.
             *
             * @return The merged result.
             */
            fun mergeProfileAvatar(
                avatar: SelectableItem,
                item: SelectableItem
            ): SelectableItem {
                return when {
                    // The avatar must be a ProfileCarouselAvatar, or the cast throws
                    // ClassCastException; entries whose key equals its id are marked seen, whether
                    // they are profile or group entries.
                    item.getKey() == (avatar as ProfileCarouselAvatar).id && item is ProfileCarouselAvatar ->
                        item.copy(seen = true)

                    item.getKey() == avatar.id && item is GroupCarouselAvatar ->
                        GroupCarouselAvatar.withSeen(item)

                    else -> item
                }
            }

        }

        /**
         * Updates every carousel entry with a matching key.
         */
        suspend operator fun invoke() {
            // Calls select() on the current selection again on each attempt and keeps it selected
            // in the stored state, while marking the matching carousel entries seen.
            do {
                val old = feedViewModel.stateFlow.value
                val selected = old.selectedAvatar
                selected?.select()
                val newCarouselAvatars = old.carouselAvatars
                newCarouselAvatars.replaceAll { item -> mergeAvatar(avatar, item) }
            } while (!feedViewModel.stateFlow.compareAndSet(
                    old,
                    old.copy(carouselAvatars = newCarouselAvatars, selectedAvatar = selected)
                )
            )
        }
    }

    /**
     * Collector for group events.
     */
    class FeedEventCollector(private val feedViewModel: FeedViewModel) : FlowCollector<GroupEvent> {

        /** Dispatches a group event to the appropriate handler. */
        private suspend fun handleEvent(event: GroupEvent) {
            // Only joining a group or requesting access changes the UI, by dropping that group
            // from the suggestions; the other events are ignored.
            when (event) {
                is GroupEvent.JoinedGroup -> {
                    feedViewModel.removeGroupFromUi(event.groupId)
                }

                is GroupEvent.RequestedGroupAccess -> {
                    feedViewModel.removeGroupFromUi(event.groupId)
                }

                is GroupEvent.LeftGroup -> { /* no-op */
                }

                is GroupEvent.PromoteUser -> { /* no-op */
                }

                is GroupEvent.DemoteUser -> { /* no-op */
                }

                is GroupEvent.BannedUser -> { /* no-op */
                }

                is GroupEvent.UnBannedUser -> { /* no-op */
                }

                is GroupEvent.CancelledGroupRequest -> { /* no-op */
                }
            }
        }

        override suspend fun emit(value: GroupEvent) {
            handleEvent(value)
        }
    }

    /**
     * Collector for the feed items flow.
     */
    class CarouselItemsCollector(private val feedViewModel: FeedViewModel) :
        FlowCollector<List<Identified>> {

        /**
         * Stores each emitted item list in feedItems and decides whether the new-truth pill should
         * appear.
         */
        private suspend fun updateCarousel(carousel: List<Identified>) {
            val prevReplies = feedViewModel.stateFlow.value.feedItems
            // True only when the list grew and its first item changed. Going from [x,y] to [w,x,y]
            // gives true; going from [x,y] to [x,y,z], as after loading another page, gives false
            // because the first item is the same. An empty old or new list gives false.
            val newTruthsTop = prevReplies.isNotEmpty()
                    && carousel.isNotEmpty()
                    && carousel.size > prevReplies.size
                    && carousel.first().id != prevReplies.first().id

            do {
                val old = feedViewModel.stateFlow.value
                // Show the pill when newer items arrived while at the top (counted ones, where the pill shows their count), otherwise keep the previous value
                val newScrollToTopState = if (newTruthsTop && feedViewModel.isAtTopState() && (old.newTruthCount > 0 || old.feed?.isForYou == true)) {
                    true
                } else {
                    old.showNewTruthPill
                }
                val running = old.copy(
                    feedItems = carousel,
                    showNewTruthPill = newScrollToTopState,
                )
            } while (!feedViewModel.stateFlow.compareAndSet(old, running))
        }

        /**
         * Each list emitted by the timeline observer started in setFeed ends up here.
         */
        override suspend fun emit(value: List<Identified>) {
            updateCarousel(value)
        }
    }

    /**
     * Collector that refreshes the current feed when the re-truths or replies flags change.
     */
    class ReTruthsRepliesCollector(private val feedViewModel: FeedViewModel) :
        FlowCollector<Pair<Boolean, Boolean>> {

        /**
         * Reloads the current feed with the given flags, without a spinner or avatar fetch; with
         * no feed set it does nothing.
         */
        private suspend fun refreshFeed(value: Pair<Boolean, Boolean>) {
            val (reTruths, replies) = value
            val route = feedViewModel.stateFlow.value.feed
            route?.let {
                feedViewModel.refreshFeed(
                    route,
                    isRefreshing = false,
                    showReTruths = reTruths,
                    showReplies = replies,
                    fetchAvatars = false,
                    showLoading = false
                )
            }
        }

        override suspend fun emit(value: Pair<Boolean, Boolean>) {
            refreshFeed(value)
        }
    }

    /**
     * Combines the re-truths and replies flags into a single pair.
     */
    class ReTruthsRepliesFlags {

        /**
         * Pairs the two flags in the order re-truths first, replies second, the order that
         * ReTruthsRepliesCollector destructures.
         */
        suspend fun withFlags(
            reTruthsFlag: Boolean,
            repliesFlag: Boolean
        ): Pair<Boolean, Boolean> {
            return Pair(reTruthsFlag, repliesFlag)
        }

    }
}
