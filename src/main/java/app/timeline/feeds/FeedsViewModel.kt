/*
 * Builds the timeline feeds screen state: a filtered, seen-marked list of feeds, the page to open
 * first, and relationship and onboarding data, all held in one MutableStateFlow exposed through
 * stateFlow. The init block starts collectors on the feed source and counts, both relationship
 * caches and the session user, each copying only its own fields into the current state. It then
 * starts a feed load whose success sets the loading state. selectedIndex records the current page
 * outside that state, and selectFeed, markSelectedFeedSeen and markFeedSeen use it to track
 * clicks, save a feed and ask the app state manager to refresh.
 */
package app.timeline.feeds

import accounts.AccountsApiService
import app.api.deferred.ApiCalls
import appstate.AppStateManager
import app.common.base.BaseViewModel
import app.errors.toErrorMessage
import app.extension.getDisplayName
import app.extension.unseen
import app.groups.GroupRelationshipStore
import app.preferences.HasShownDeviceUnsupportedNoticeV126 as PrefKeyHasShownDeviceUnsupportedNoticeV126
import app.preferences.PreferencesManager
import relationships.UserRelationshipsCache
import app.session.SessionManager
import app.valvolin.FeedService
import analytics.AnalyticsTracker
import analytics.events.TimelineEvents
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.feeds.Feed
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedsViewModel(
    override var sessionManager: SessionManager,
    override var accountsApiService: AccountsApiService,
    override var userRelationshipsCache: UserRelationshipsCache,
    override var groupRelationshipsCache: GroupRelationshipStore,
    override var preferencesManager: PreferencesManager,
    private val feedsRepository: FeedService,
    private val infoBarManager: InfoBarController,
    override var appStateManager: AppStateManager,
    private val interactors: FeedsViewModelInteractors,
    private val analytics: AnalyticsTracker
) : BaseViewModel<FeedsState, FeedsViewModelState>() {
    /**
     * Seeded with the caches' current values so relationship data is present before the collectors
     * below emit.
     */
    private val _uiState = MutableStateFlow(
        FeedsViewModelState(
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value
        )
    )
    /**
     * Stays null until a non-empty feed list arrives or selectFeed is called.
     */
    private var selectedIndex: Int? = null
    init {
        launch {
            // A feed with pinned null is kept, since only an explicit false together with canUnpin
            // removes it.
            feedsRepository.feedSource
                .map { feeds ->
                    // Drop duplicate feeds and unpinned feeds that can be unpinned
                    feeds.distinctBy { it.id }
                        .filterNot { it.pinned == false && it.canUnpin }
                }
                .combine(feedsRepository.feedCache) { feeds, counts ->
                    feeds.map { feed ->
                        // A feed stays seen only while it has no new items
                        val updatedFeed = feed.seen != false && (counts.feedCounts[feed.id]?.total ?: 0) == 0
                        // For example, seen true with a count of 0 stays seen, while seen true
                        // with a count of 3, or seen null with any count, becomes unseen.
                        feed.withSeen(updatedFeed)
                    }
                }
                .collectLatest { feeds ->
                    var initialIndex: Int? = null

                    // An empty list leaves initialIndex null, which also clears initialPageIndex.
                    if (feeds.isNotEmpty()) {
                        // With feeds [seen, unseen, unseen] this gives 1, and when every feed is
                        // seen the previous initialPageIndex is kept.
                        initialIndex = feeds.indexOfFirst { it.unseen }
                            .takeIf { it >= 0 } ?: _uiState.value.initialPageIndex
                    }

                    // Only the first computed index is adopted, so later emissions never move the
                    // user's current page.
                    if (selectedIndex == null) selectedIndex = initialIndex
                    _uiState.update { state ->
                        state.copy(
                            feeds = feeds,
                            initialPageIndex = initialIndex,
                        )
                    }
                }
        }
        launch { userRelationshipsCache.relationshipsFlow.collect {
            _uiState.update { state -> state.copy(userRelationships = it) }
        } }
        launch { groupRelationshipsCache.relationshipsFlow.collect {
            _uiState.update { state -> state.copy(groupRelationships = it) }
        } }

        launch {
            sessionManager.user.collect { userInfo ->
                _uiState.update { state ->
                    state.copy(
                        groupReactionsOnboarded = userInfo?.groupReactionsOnboarded
                    )
                }
            }
        }

        launch {
            // Runs in its own coroutine, so the steps after it don't wait for it.
            interactors.clearAlerts.clearAlerts()
        }

        loadFeedsList()
        analytics.track(TimelineEvents.ViewProfileAbout)
        readFeedPreference()
    }

    private fun readFeedPreference() {
        val hasShownNotice = preferencesManager.getValue(PrefKeyHasShownDeviceUnsupportedNoticeV126)
    }

    override val stateFlow: MutableStateFlow<FeedsViewModelState>
        get() = _uiState

    /**
     * Failures only show an info bar message, and loadingState changes only on success.
     */
    private fun loadFeedsList() {
        with(ApiCalls) {
            apiCalls {
                onError {
                    infoBarManager.showMessageDefault(it.error.toErrorMessage())
                }

                callSync {
                    feedsRepository.loadFeeds()
                }

                onSuccess {
                    _uiState.update { state ->
                        state.copy(loadingState = LoadingState.SUCCEEDED)
                    }
                }
            }
        }
    }

    private fun trackFeedClick(feedIndex: Int) {
        val feed = _uiState.value.feeds

        // validate feedIndex if it is between 0 and feeds.size
        if (feedIndex >=0 && feedIndex <= feed.size - 1) {
            val feedName = feed[feedIndex].getDisplayName()
            // Feeds without a display name are not tracked.
            if (feedName != null) {
                analytics.track(
                    TimelineEvents.ManualPageClickFn(pagename = feedName)
                )
            }
        }
    }
    private fun refreshFeeds(clearCache: Boolean) {
        appStateManager.setShouldRefresh(clearCache)
    }

    /**
     * Saving the preference and hiding the dialog are done together.
     */
    fun dismissFeedsPrompt() {
        preferencesManager.setValue(
            PrefKeyHasShownDeviceUnsupportedNoticeV126,
            true,
        )
        _uiState.update { state ->
            state.copy(showOSUpdateDialog = false)
        }
    }


    fun markFeedSeen(feed: Feed) {
        // The click is tracked with the raw name before the save, whatever the save's outcome.
        analytics.track(TimelineEvents.ManualPageClickFn(pagename = feed.name))
        with(ApiCalls) {
            apiCalls {
                onError {
                    infoBarManager.showMessageDefault(it.error.toErrorMessage())
                }

                callSync {
                    feedsRepository.saveFeed(feed)
                }

                onSuccess {
                    // A successful save triggers a refresh that keeps the cache.
                    refreshFeeds(false)
                }
            }
        }
    }

    fun markSelectedFeedSeen() {
        // Does nothing before any page is known.
        val index = selectedIndex ?: return
        // This cache-clearing refresh is requested before the save, and a successful save then
        // issues a second refresh without clearing.
        refreshFeeds(true)
        val feeds = _uiState.value.feeds
        // The list may have shrunk since the index was stored, so a stale index is skipped.
        if (index < feeds.size) {
            markFeedSeen(feeds[index])
        }
    }

    fun showEmptyState() {
        _uiState.update { state ->
            state.copy(alreadyPresentedGroupReactionsOnboard = true)
        }
    }

    fun selectFeed(position: Int) {
        // Selecting the page that is already current triggers a cache-clearing refresh, while a
        // new page is only tracked and stored.
        selectedIndex?.takeIf { position == it }?.let {
            refreshFeeds(true)
        }

        trackFeedClick(position)
        selectedIndex = position
    }
}
