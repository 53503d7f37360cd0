package app.lists

import buildinfo.AppBuildInfo
import app.extension.collectTags
import app.extension.groupNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.status.StatusRelationshipApplier
import app.usecase.status.VideoAttachmentRegistrar
import ads.AdQueueManager
import com.torletor.core.data.models.TruthStatus
import javax.inject.Inject
import timeline.TimelineRepository

/**
 * Handles pagination for timelines.
 * This use case orchestrates the fetching of subsequent pages by coordinating
 * multiple repositories and applying business logic at each step.
 */
class FetchTimelineNextPage @Inject constructor(
  private val timelineRepository: TimelineRepository,
  private val appBuildInfo: AppBuildInfo,
  private val getUserRelationships: GetUserRelationships,
  private val getGroupRelationships: GetGroupRelationships,
  private val setupStatusOverlays: StatusRelationshipApplier,
  private val adQueueManager: AdQueueManager,
  private val registerVideoAttachments: VideoAttachmentRegistrar
) {

  /**
   * On a fetch failure the Failure is returned at once and the timeline is left unchanged. The
   * timeline size is read before the new statuses are added, so ads start at the first new
   * position: with 20 existing and 10 new, startPosition is 20.
   */
  suspend operator fun invoke(
    nextPageUrl: String?,
    feedId: String,
    showReTruths: Boolean,
    showReplies: Boolean,
    userId: String?,
    groupId: String?
  ): TruthResult<TeltaViaResult> {
    val allStatuses = mutableListOf<AdResultItem>()
    // Ad positions sent by the server for this page. The list stays empty when the response has
    // none.
    val adIndexes = mutableListOf<Int>()

    // Build the timeline URL; the next page URL is passed on separately
    val nextUrl = buildTimelineUrl(feedId)

    // 1. Fetch the current statuses
    val result = timelineRepository.fetchFilteredTimeline(nextUrl, showReTruths, showReplies, nextPageUrl, userId, groupId)
    result.failureOf()?.let { return TruthResult.failure(it) }
    val statuses = result.value as TeltaViaResult
    // Overlays are applied after relationships load, and items keep the order of the fetched
    // page.
    statuses.truths.forEach { statuse ->
      AdResultItem(statuse).also { item ->
        allStatuses.add(item)
      }
    }
    statuses.adIndexes?.let { adIndexes.addAll(it) }

    // 2. Load relationships one after another
    allStatuses.collectTags().let { unknownTags ->
      getUserRelationships(unknownTags)
    }

    // Group relationships are fetched only when the page names at least one group.
    statuses.truths.groupNamesOfAll().let { groupIds ->
      if (groupIds.isNotEmpty()) {
        getGroupRelationships.invoke(groupIds)
      }
    }

    allStatuses.forEach { item ->
      setupStatusOverlays.applyRelationships(item)
    }

    // Register videos with the manager
    registerVideoAttachments.registerAllVideos(allStatuses.filterIsInstance<TruthStatusState>())

    // 3. Get current timeline size for position tracking
    val timelineSize = timelineRepository.getTimelineSize(feedId)

    // 4. Update timeline with new content
    timelineRepository.addStatuses(feedId, allStatuses)

    // 5. Schedule ad insertion for new statuses
    adQueueManager.scheduleAdInsertion(
      timelineId = feedId,
      adIndexes = adIndexes,
      zone = statuses.adZone,
      maxListSize = allStatuses.size,
      position = timelineSize
    )

    // Success carries the page as fetched, not the wrapped items.
    return TruthResult.success(statuses)
  }

  // Helper function to build the timeline URL
  private fun buildTimelineUrl(feedId: String): String {
    // Logic to build the URL based on the feed ID
    return "${appBuildInfo.baseUrl}api/v1/timelines/$feedId"
  }
}
