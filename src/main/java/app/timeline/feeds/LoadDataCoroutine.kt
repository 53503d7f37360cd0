/*
 * Forwards a feed load to loadTimelineFor with live-content access, plus a callback that applies
 * the scroll-to-top choice through reloadFeed whenever loadTimelineFor invokes it.
 */
package app.timeline.feeds

import com.torletor.core.data.models.feeds.Feed

internal suspend fun FeedViewModel.loadDataCoroutine(
    feed: Feed,
    isRefresh: Boolean,
    showProgress: Boolean,
    maxId: String?,
    sinceId: String?,
    isInitial: Boolean,
    clearCache: Boolean,
    scrollToTop: Boolean,
) {
    loadTimelineFor(
        feed,
        isRefresh,
        showProgress,
        maxId,
        sinceId,
        isInitial,
        clearCache,
        fetchLiveContentsAccessor()
    ) { reloadFeed(scrollToTop) }
}

/**
 * The scroll choice is stored first, then the selected avatar is saved and group updates are
 * subscribed.
 */
internal fun FeedViewModel.reloadFeed(scrollToTop: Boolean) {
    setScrollToTop(scrollToTop)
    saveSelectedAvatarAccessor()
    subscribeGroupUpdatesAccessor()
}
