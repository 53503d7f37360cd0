/*
 * Applies a fetched page of statuses to the feed: caches them, turns each into a Timeline feed
 * item, lets the ad queue insert ads, then stores the items and marks loading succeeded.
 */
package com.torletor.app.features.timeline.feeds

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.TruthStatus
import com.torletor.app.features.timeline.common.FeedItemType
import feeditems.FeedItem
import feeditems.TimelineItem
import kotlinx.coroutines.flow.update
import paging.MediaPage

class NextTimelineItemsHandler(
    private val model: FeedViewModel,
    private val truthStatuses: List<TruthStatus>,
    private val pageIds: List<Int>,
    private val mediaPage: MediaPage
) {

    suspend fun handleItems() {
        model.statusRepository.cacheStatuses(truthStatuses)

        val newTimelineItems = mutableListOf<FeedItem>()
        truthStatuses.forEach { status ->
            val item = model.truthStatusStateRepository.toFeedItem(status).apply {
                type = FeedItemType.Timeline
            }

            model.appendItem(item)
            newTimelineItems.add(item)
        }
        // insertAds gets the mutable page list before it is copied into feedItems, using the page
        // ids and the media page cursor.
        model.adQueueManager.insertAds(pageIds, mediaPage.cursor, newTimelineItems)

        model.feedItems.addAll(elements = newTimelineItems)

        // Only TimelineItem entries are passed on to be shown; other FeedItem kinds are skipped.
        newTimelineItems
            .filterIsInstance<TimelineItem>()
            .let { model.showTimelineItems(it) }

        // Loading is set to succeeded only after the items are stored and shown.
        model.state.update { state ->
            state.copy(
                loadingState = LoadingState.SUCCEEDED
            )
        }
    }
}
