/*
 * Loads a further page of a filtered timeline and appends it to the stored timeline named by
 * feedId. Statuses become feed items, and the relationships of their authors and groups are
 * fetched before overlays are applied item by item. Videos are registered, the items are appended,
 * and ads are scheduled at an offset equal to the timeline's length before this page. A failed
 * request returns its failure before anything is stored.
 */
package app.usecase.groups

import ads.AdQueueManager
import buildinfo.AppBuildInfo
import app.extension.collectTags
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.support2.Failure
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.status.StatusRelationshipApplier
import app.usecase.status.VideoAttachmentRegistrar
import timeline.TimelineRepository

class FetchGroupTimelineNext(
    private val timelineRepository: TimelineRepository,
    private val appBuildInfo: AppBuildInfo,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val setupStatusOverlays: StatusRelationshipApplier,
    private val adQueueManager: AdQueueManager,
    private val registerVideoAttachments: VideoAttachmentRegistrar
) {

    suspend operator fun invoke(
        nextPageUrl: String?,
        feedId: String,
        showReTruths: Boolean,
        showReplies: Boolean,
        userId: String?,
        groupId: String?
    ): TruthResult<TeltaViaResult> {
        val adList = arrayListOf<AdResultItem>()
        val adIndexes = arrayListOf<Int>()

        // The request path comes from feedId alone; the paging position travels separately in
        // nextPageUrl.
        val requestPath = buildUrl(feedId)
        val timelineResult = timelineRepository.fetchFilteredTimeline(
            requestPath,
            showReTruths,
            showReplies,
            nextPageUrl,
            userId,
            groupId
        )
        timelineResult.failureOf()?.let { return TruthResult(Failure(it)) }
        val response = timelineResult.value as TeltaViaResult

        response.truths.forEach { status ->
            val item = AdResultItem(status)
            adList.add(item)
        }
        // A null adIndexes in the response leaves this list empty.
        response.adIndexes?.let { adIndexes.addAll(it) }

        // Overlays are applied after the relationships of this page load.
        getUserRelationships(collectTags(adList))

        // Group ids come only from statuses that belong to a group; if there are none, the group
        // lookup is skipped.
        val groupIds = adList.mapNotNull { it.status.group?.groupId }
        if (groupIds.isNotEmpty()) {
            getGroupRelationships(groupIds)
        }
        adList.forEach { setupStatusOverlays.applyRelationships(it) }

        registerVideoAttachments.registerAllVideos(adList.filterIsInstance<TruthStatusState>())
        // Read before the append so the scheduler knows where this page starts; e.g. with 20 items
        // already stored, a 10-item page starts at position 20.
        val timelineSize = timelineRepository.getTimelineSize(feedId)
        timelineRepository.addStatuses(feedId, adList)
        adQueueManager.scheduleAdInsertion(
            feedId,
            adIndexes,
            response.adZone,
            adList.size,
            timelineSize
        )
        return TruthResult(response)
    }

    private fun buildUrl(feedId: String): String {
        // No slash is added after baseUrl, so it must end in one; feedId forms the last path
        // segment.
        return "${appBuildInfo.baseUrl}api/v1/timelines/$feedId"
    }
}
