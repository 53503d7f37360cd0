/*
 * Keeps the feeds screen state in one MutableStateFlow and lets the screen select feeds, mark them
 * seen and start the live TV onboarding. The init block starts collectors that write into that
 * flow: repository feeds combined with per-feed stats, the user and group relationship caches, the
 * current user, and the app's FeedsShown event. The chosen feed is also kept in a private index,
 * apart from the state's selectedIndex; that index drives re-tap refreshes and seen-marking.
 * Network calls go through ApiCall.launchApiCall, and each one turns a mapped error into one info
 * bar message or a null one.
 */
package com.torletor.app.features.timeline.feeds

import accounts.AccountsApiService
import relationships.UserRelationshipsCache
import ads.AdImpressionManager
import appstate.AppStateManager
import com.google.firebase.analytics.logEvent
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.app.core.common.error.ApiError
import com.torletor.app.data.api.service.status.StatusApiService
import com.torletor.core.data.models.feeds.Feed
import common.R
import events.FeedTapEvent
import events.ScreenViewed
import failure.ApiResult.ApiResultFailure
import failure.ApiResultCodeError
import failure.ApiResultHttpError
import failure.ApiResultMessage
import failure.ApiResultNetworkError
import failure.ApiResultNoConnection
import failure.ApiResultOffline
import failure.ApiResultRateLimited
import failure.ApiResultTimeout
import formatting.ErrorDetails
import groups.GroupRelationshipsCache
import groups.GroupsApiService
import infobar.InfoBarManager
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.AppStateEvent
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import mapping.FeedTypeMapper
import network.ApiCall
import presentation.FeedsEvent
import presentation.FeedsInteractors
import presentation.FeedsState
import repository.FeedsRepository
import repository.PlaceholderRepository
import rumble.RumbleApiService
import selection.FeedSelector
import app.data.GroupsUpdateService
import app.session.SessionManager
import app.data.StatusEventEmitter as StatusUpdateService
import app.actions.EngagementActions as BaseTimelineInteractors
import tracking.Analytics
import uploads.MediaUploadsManager
import video.VideoManager
import base.BaseTimelineViewModel

class FeedsViewModel(
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    videoManager: VideoManager,
    override val sessionManager: SessionManager,
    override val accountsApiService: AccountsApiService,
    override val userRelationshipsCache: UserRelationshipsCache,
    override val groupRelationshipsCache: GroupRelationshipsCache,
    private val feedsRepository: FeedsRepository,
    private val placeholderRepository: PlaceholderRepository,
    private val brisaNiaManager: MediaUploadsManager,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    val appStateManager: AppStateManager,
    groupsUpdateService: GroupsUpdateService,
    adImpressionManager: AdImpressionManager,
    baseTimelineInteractors: BaseTimelineInteractors,
    private val interactors: FeedsInteractors,
    override val analytics: Analytics,
) : BaseTimelineViewModel<FeedsEvent, FeedsState>(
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
     * Seeded with the caches' current values, so the first state already has relationships before
     * the collectors below emit.
     */
    private val feedsState = MutableStateFlow(
        FeedsState(
            userRelationships = userRelationshipsCache.relationships.value,
            groupRelationships = groupRelationshipsCache.relationships.value
        )
    )

    init {
        launch {
            // Runs again whenever either the feed list or the stats change. Feeds are deduplicated
            // by id, and placeholders whose isDisabled is exactly false are dropped. A feed is
            // unseen when isNew is not false and its stats entry is missing or counts zero. For
            // example, isNew = null with no stats entry gives unseen, while isNew = true with two
            // stats entries does not.
            combine(
                feedsRepository.observeFeeds().map { it.distinctBy(Feed::id).filterNot { it.isDisabled == false && it.isPlaceholder } },
                feedsRepository.observeFeedStats()
            ) { feeds, stats ->
                feeds.map { it.copy(isUnseen = it.isNew != false && (stats.byFeedId[it.id]?.count() ?: 0) == 0) }
            }.collectLatest { feeds ->
                val initialSelectedIndex = if (feeds.isNotEmpty()) {
                    // Prefers the first feed that FeedSelector marks preferred, and otherwise
                    // keeps the state's current selectedIndex. If feeds are [A, B*] with B
                    // preferred, the result is 1. An empty list gives null.
                    feeds.indexOfFirst(FeedSelector::isPreferred).takeIf { it >= 0 }
                        ?: uiState.value.selectedIndex
                } else {
                    null
                }
                // Only fills the private index while it is still null, so a later emission never
                // replaces a feed the user picked. The state's selectedIndex below is still
                // overwritten on every emission, so the two values can differ.
                if (selectedFeedIndex == null) {
                    selectedFeedIndex = initialSelectedIndex
                }
                // Writes the list and the computed selection together in one update, so observers
                // never see a list paired with a stale index from this step.
                feedsState.update {
                    it.copy(
                        feeds = feeds,
                        selectedIndex = initialSelectedIndex
                    )
                }
            }
        }
        launch {
            // New entries are merged over the old ones with +, so a key in the new map replaces
            // the same key. Keys are never removed here.
            userRelationshipsCache.relationships.collect { map ->
                feedsState.update { it.copy(userRelationships = it.userRelationships + map) }
            }
        }
        launch {
            // Merged the same way as user relationships: later values win per key, and nothing is
            // dropped.
            groupRelationshipsCache.relationships.collect { cache ->
                feedsState.update { it.copy(groupRelationships = it.groupRelationships + cache) }
            }
        }

        launch {
            // A null user clears isVerified and isBot to null and sets isLiveTVEnabled to false.
            sessionManager.currentUser.collect { user ->
                feedsState.update { state ->
                    state.copy(
                        isVerified = user?.isVerified,
                        isLiveTVEnabled = user?.features?.isLiveTVEnabled ?: false,
                        isBot = user?.isBot
                    )
                }
            }
        }

        launch {
            // Does nothing until a feed has been selected. It then asks for a forced refresh and
            // marks that feed seen.
            appStateManager.onEvent(AppStateEvent.FeedsShown) {
                selectedFeedIndex?.let {
                    refreshFeeds(true)
                    val feeds = uiState.value.feeds
                    // The list may have shrunk since the index was stored, so an index past the
                    // end is skipped instead of read.
                    if (it < feeds.size) {
                        markFeedSeen(feeds[it])
                    }
                }
            }
        }

        launch(Dispatchers.IO) {
            // Runs on the IO dispatcher. It waits for the setup step's result and then dismisses
            // it.
            interactors.setupStep().await().dismiss()
        }

        // Starts the first fetch. The fetched feeds reach the state only through the observeFeeds
        // collector above; this call only marks loading as succeeded.
        getFeedsList()

        analytics.track(ScreenViewed(1))
    }

    /**
     * Returns the same flow instance as feedsState, so an update through either name changes the
     * one state.
     */
    override val uiState: MutableStateFlow<FeedsState>
        get() = feedsState

    /**
     * This is the selection used by FeedsShown and by the re-tap check in onFeedSelected. It is
     * changed only in init's collector and in onFeedSelected.
     */
    private var selectedFeedIndex: Int? = null

    private fun getFeedsList() {
        with(ApiCall) {
            launchApiCall {
                // The same mapping appears in markFeedSeen and onOnboardLiveTV. An empty
                // TruthErrors list shows a null message. Otherwise the first error whose code and
                // field are both outside the mapper's ignore lists is shown. If every error is
                // ignored, nothing is shown.
                onError { context ->
                    val mapper = ApiErrorMapper(context.apiError)
                    val infoBarManager = getInfoBarManager()
                    when (val error = mapper.toApiResult()) {
                        is ApiError.TruthErrors -> {
                            if (error.errors.isEmpty()) {
                                infoBarManager.show(null)
                            } else {
                                error.errors.firstOrNull {
                                    it.code !in mapper.ignoredCodes && it.field !in mapper.ignoredFields
                                }?.let {
                                    infoBarManager.show(mapper.toErrorMessage(it))
                                }
                            }
                        }

                        is ApiResultFailure -> {
                            // If the throwable has no message, show receives null.
                            infoBarManager.show(error.throwable.message?.let { msg -> ErrorMessage.Text(msg) })
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(error.message))
                        }

                        is ApiResultHttpError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_status, ErrorDetails.fromHttp(error)))
                        }

                        is ApiResultCodeError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_code, error.code.toString()))
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            // Connectivity, rate-limit, MFA and new-device errors all pass null,
                            // with no specific text.
                            infoBarManager.show(null)
                        }
                    }
                }
                execute {
                    feedsRepository.fetchFeeds()
                }
                onSuccess {
                    // Only the success path sets loadingState. A failed fetch leaves it unchanged.
                    feedsState.update {
                        it.copy(loadingState = LoadingState.SUCCEEDED)
                    }
                }
            }
        }
    }

    private fun trackFeedTapped(index: Int) {
        // For an empty list the range is 0..-1, which is empty, so nothing is logged.
        if (index in 0..(uiState.value.feeds.size - 1)) {
            // Feeds with no tracking name are not logged. The parameter keeps only ASCII letters,
            // digits and spaces, so "Live-TV!" is logged as "LiveTV".
            FeedTypeMapper.toTrackingName(uiState.value.feeds[index])?.let { tappedFeedWithName ->
                firebaseAnalytics.logEvent("tapped_on_feed") {
                    // Keep only letters, digits and spaces
                    param("feed_type", Pattern.compile("[^A-Za-z0-9 ]").matcher(tappedFeedWithName).replaceAll(""))
                }
            }
        }
    }

    private fun refreshFeeds(shouldRefresh: Boolean) {
        // Passes the flag straight to the app state manager. FeedsShown and re-selecting the
        // current feed pass true, and a successful markFeedSeen passes false.
        appStateManager.refreshFeeds(shouldRefresh)
    }

    fun markFeedSeen(feed: Feed) {
        // Tracks the raw feed name before the request starts, so the event is recorded even if
        // marking seen fails.
        analytics.track(FeedTapEvent(feed.name))

        with(ApiCall) {
            launchApiCall {
                onError { context ->
                    val mapper = ApiErrorMapper(context.apiError)
                    val infoBarManager = getInfoBarManager()
                    when (val error = mapper.toApiResult()) {
                        is ApiError.TruthErrors -> {
                            if (error.errors.isEmpty()) {
                                infoBarManager.show(null)
                            } else {
                                error.errors.firstOrNull {
                                    it.code !in mapper.ignoredCodes && it.field !in mapper.ignoredFields
                                }?.let {
                                    infoBarManager.show(mapper.toErrorMessage(it))
                                }
                            }
                        }

                        is ApiResultFailure -> {
                            infoBarManager.show(error.throwable.message?.let { msg -> ErrorMessage.Text(msg) })
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(error.message))
                        }

                        is ApiResultHttpError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_status, ErrorDetails.fromHttp(error)))
                        }

                        is ApiResultCodeError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_code, error.code.toString()))
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            infoBarManager.show(null)
                        }
                    }
                }
                execute {
                    feedsRepository.markSeen(feed)
                }
                onSuccess {
                    // After the feed is marked seen, asks for a refresh with the flag false.
                    refreshFeeds(false)
                }
            }
        }
    }

    fun onOnboardLiveTV() {
        // The flag is set before the request runs, and the error handler below does not reset it.
        feedsState.update {
            it.copy(isLiveTVOnboardingRequested = true)
        }

        with(ApiCall) {
            launchApiCall {
                onError { context ->
                    val mapper = ApiErrorMapper(context.apiError)
                    val infoBarManager = getInfoBarManager()
                    when (val error = mapper.toApiResult()) {
                        is ApiError.TruthErrors -> {
                            if (error.errors.isEmpty()) {
                                infoBarManager.show(null)
                            } else {
                                error.errors.firstOrNull {
                                    it.code !in mapper.ignoredCodes && it.field !in mapper.ignoredFields
                                }?.let {
                                    infoBarManager.show(mapper.toErrorMessage(it))
                                }
                            }
                        }

                        is ApiResultFailure -> {
                            infoBarManager.show(error.throwable.message?.let { msg -> ErrorMessage.Text(msg) })
                        }

                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(error.message))
                        }

                        is ApiResultHttpError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_status, ErrorDetails.fromHttp(error)))
                        }

                        is ApiResultCodeError -> {
                            infoBarManager.show(ErrorMessage.Resource(R.string.error_with_code, error.code.toString()))
                        }

                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultTimeout,
                        is ApiResultOffline,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            infoBarManager.show(null)
                        }
                    }
                }
                fetch {
                    // Sends the onboarding update with suggestionsEnabled set to true. The empty
                    // onSuccess means a successful reply changes no state.
                    accountsApiService.updateOnboarding { suggestionsEnabled = true }
                }
                onSuccess {}
            }
        }
    }

    fun hideOnboarding() {
        // Changes only local state; no request is made.
        feedsState.update {
            it.copy(didDismissLiveTvOnboardingCard = true)
        }
    }

    fun onFeedSelected(index: Int) {
        // Selecting the feed that is already selected asks for a forced refresh. The first
        // selection, when the index is still null, never does.
        selectedFeedIndex?.also {
            if (index == it) {
                refreshFeeds(true)
            }
        }

        // The index is read without a range check, unlike in trackFeedTapped, so it must be inside
        // the current feeds list. Two events are sent: this analytics event and the Firebase event
        // from trackFeedTapped.
        FeedTypeMapper.toTrackingName(uiState.value.feeds[index])?.let {
            analytics.track(FeedTapEvent(it))
        }

        trackFeedTapped(index)

        // Stored after tracking. The state's selectedIndex is not updated here.
        selectedFeedIndex = index
    }
}
