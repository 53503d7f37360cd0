/*
 * Bundles twelve use cases for the feed screen into one value, so they can be passed as a single
 * constructor argument and each one reached through a property named for its role. Being a data
 * class, it compares equal to another bundle only when all twelve references are equal.
 */
package app.timeline.feeds

import app.announcements.usecase.MarkAnnouncementSeen
import app.lists.FetchSuggestedGroupsForCarousel
import app.lists.FetchTimelineForFeedId
import app.lists.FetchTimelineNextPage
import app.lists.GetLiveContents
import app.lists.GetLiveShows
import app.timeline.TimelineFetcher
import app.timeline.TimelineRepositoryOwner
import app.timeline.TimelineRepositoryRef
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.StatusCacheUpdater

data class FeedInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val getTimelineById: TimelineFetcher,
    val getTimelineItemIdsById: TimelineRepositoryRef,
    val getFeedItemById: TimelineRepositoryOwner,
    val fetchTimelineForFeedId: FetchTimelineForFeedId,
    val fetchTimelineNextPage: FetchTimelineNextPage,
    val updateGroupCache: UpdateGroupCache,
    val getSuggestedGroupsForCarousel: FetchSuggestedGroupsForCarousel,
    val replaceStatusInFeedItemList: StatusCacheUpdater,
    val markAnnouncementSeen: MarkAnnouncementSeen,
    val getLiveShows: GetLiveShows,
    val getLiveContents: GetLiveContents,
)
