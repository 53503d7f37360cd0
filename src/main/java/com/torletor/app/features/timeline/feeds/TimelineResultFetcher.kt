/*
 * Requests one timeline page for a feed. It builds the endpoint URL from the feed's id and passes
 * the paging flags, maxId and reply filter straight through.
 */
package com.torletor.app.features.timeline.feeds

import paging.TimelinePage
import network.ApiResponse
import com.torletor.core.data.models.feeds.Feed

internal suspend fun FeedViewModel.timelineResultFetcher(
    feed: Feed,
    paginate: Boolean,
    deletePage: Boolean,
    maxId: String?,
    excludeReplies: String?
): ApiResponse<TimelinePage> {
    // onlyMedia is always null here, so media-only filtering is never requested.
    return timelinesApiService.getTimeline(
        feetEndpointUrl = buildTimelineUrl(static = feed.id),
        paginate = paginate,
        deletePage = deletePage,
        onlyMedia = null,
        maxId = maxId,
        excludeReplies = excludeReplies
    )
}
