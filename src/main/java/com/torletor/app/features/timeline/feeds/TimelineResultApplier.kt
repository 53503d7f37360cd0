/*
 * Turns a fetched timeline page into the feed list. It stores the pagination and statuses and
 * wraps each status in its state object, tagged as a recommended or ordinary timeline item. The ad
 * queue then inserts ads into that list. Finally feedItems is replaced wholesale, loading is
 * marked SUCCEEDED, and onSuccess runs last.
 */
package com.torletor.app.features.timeline.feeds

import paging.TimelinePage
import feeditems.FeedItem
import app.feed.items.TruthStatusState
import feedutils.isRecommendationsFeed
import kotlinx.coroutines.flow.update
import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.feeds.Feed
import com.torletor.app.features.timeline.common.FeedItemType

internal suspend fun FeedViewModel.timelineResultApplier(
    timelineResult: TimelinePage,
    truthsResult: List<TruthStatus>,
    visibleStatusIds: List<Int>,
    feed: Feed,
    onSuccess: () -> Unit
) {
    setPagination(paginationDTO = timelineResult.pagination)
    //store or update statuses
    statusRepository.saveStatuses(statuses = truthsResult)
    val sortedStatuses = ArrayList<FeedItem>()
    truthsResult.forEach { status ->
        val statusState = truthStatusStateRepository.getStatusState(status = status)
        statusState.setFeedItemType(
            type = if (feed.isRecommendationsFeed()) FeedItemType.RecommendedTruth
            else FeedItemType.Timeline
        )
        var muteIds = ""
        for (key in userFeedsMap.keys) {
            muteIds = "$muteIds,$key"
        }
        trackStatusState(statusState)
        sortedStatuses.add(statusState)
    }
    // the ad queue works on the list in place
    adQueueManager.insertAds(
        visibleStatusIds = visibleStatusIds,
        paginationDTO = timelineResult.pageKey,
        sortedStatuses = sortedStatuses
    )
    // Clearing happens only after ads are inserted, and the result replaces the earlier items
    // instead of merging with them.
    feedItems.clear()
    feedItems.addAll(sortedStatuses)
    // Only TruthStatusState entries are passed on; other item types in the list are left out.
    updateStatusStates(sortedStatuses.filterIsInstance<TruthStatusState>())
    _uiState.update {
        it.copy(
            loadingState = LoadingState.SUCCEEDED
        )
    }

    //execute onSuccess callback
    onSuccess()
}
