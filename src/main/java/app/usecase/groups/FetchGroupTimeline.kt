/*
 * Loads the first page of one group's timeline from two requests, one regular and one pinned, and
 * merges them with the pinned statuses on top. Each status becomes a feed item whose overlay state
 * comes from the user and group relationship caches. Groups seen on the page refresh the group
 * cache, and videos are registered. The group's stored timeline is then replaced with the new
 * items, and ad insertion is scheduled against it. A failed regular request returns that failure
 * before anything is stored.
 */
package app.usecase.groups

import ads.AdQueueManager
import relationships.UserRelationshipsCache
import app.data.repository.GroupsRepository
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.support2.Failure
import app.support2.getOrNull
import app.support2.TruthResult
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.data.models.TruthStatus
import timeline.TimelineRepository

class FetchGroupTimeline(
    private val timelineRepository: TimelineRepository,
    private val groupsRepository: GroupsRepository,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val updateGroupCache: UpdateGroupCache,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    private val adQueueManager: AdQueueManager
) {

    suspend operator fun invoke(
        groupId: String,
        onlyMedia: Boolean = false
    ): TruthResult<TeltaViaResult> {
        val regularResult = groupsRepository.getGroupTimeline(groupId, onlyMedia, false)
        // Only the regular request can fail the call; a failed pinned request is tolerated below.
        regularResult.failureOf()?.let { return TruthResult(Failure(it)) }
        val regularPage = regularResult.value as TeltaViaResult
        val regularTruths = regularPage.truths
        val nextLinkHeader = regularPage.linkHeader
        val adSlots = regularPage.adZone
        // Copies the page's ad positions into a new list; a null list in the response leaves it
        // empty, and this same list goes to the ad scheduler and into the returned result.
        val adIndexes = arrayListOf<Int>().also { indexes ->
            regularPage.adIndexes?.let { indexes.addAll(it) }
        }

        // The third argument asks for pinned entries; when this request yields no value, the
        // timeline simply has no pinned section.
        val pinnedTruths = groupsRepository.getGroupTimeline(groupId, onlyMedia, true).getOrNull()?.truths ?: emptyList()

        // Pinned truths first, then the regular page without its pinned entries
        val combinedTruths = arrayListOf<TruthStatus>().apply {
            addAll(pinnedTruths)
            // Drops pinned entries from the regular page so that pinned placement comes only from
            // the second request; e.g. pinned [P] and regular [P, A, B], with P marked pinned,
            // give [P, A, B] rather than [P, P, A, B].
            addAll(regularTruths.filter { !it.getPinned() })
        }
        val usernames = combinedTruths.userNamesOfAll()
        // Runs before the items are built, because the mapping below reads the relationship
        // caches' current values when computing overlays.
        getUserRelationships(usernames)

        val groupIds = combinedTruths.groupNamesOfAll()
        // The group lookup is skipped when no status on the page names a group.
        if (groupIds.isNotEmpty()) {
            getGroupRelationships(groupIds)
        }

        val items = combinedTruths.map { status ->
            val item = AdResultItem(status)
            // The item's own overlay uses the user relationships and, if the status belongs to a
            // group, that group's entry from the cache; a status without a group passes null.
            item.overlayState = OverlayStateHelper.computeOverlayState(
                item,
                userRelationshipsCache.relationshipsFlow.value,
                item.status.group?.groupId?.let { groupRelationshipsCache.relationshipsFlow.value[it] }
            )
            // Overlay states are then applied again with the full user and group maps.
            OverlayStateHelper.applyOverlayStates(
                item,
                userRelationshipsCache.relationshipsFlow.value,
                groupRelationshipsCache.relationshipsFlow.value
            )
            // Every status that carries a group refreshes that group's cache entry, so a group
            // shown on several statuses is written once per status.
            item.status.group?.let { group ->
                updateGroupCache.updateGroup(group.toGroupViewData())
            }
            item
        }

        val timelineData = items.toMutableList()
        // Only items that are TruthStatusState instances are registered for their video
        // attachments.
        registerVideoAttachments.registerAllVideos(timelineData.filterIsInstance<TruthStatusState>())

        // Each group has a timeline of its own: its first page replaces what that group's timeline
        // held before, and another group's profile keeps its own.
        val timelineId = timelineId(groupId)
        timelineRepository.clearTimeline(timelineId)
        timelineRepository.addStatuses(timelineId, timelineData)

        // Ads are scheduled against the freshly stored timeline using its full item count, pinned
        // entries included.
        adQueueManager.scheduleAdInsertion(
            timelineId,
            adIndexes,
            adSlots,
            timelineData.size
        )
        // The result carries the regular page's link header and ad data; the pinned request
        // contributes only statuses.
        return TruthResult(TeltaViaResult(combinedTruths, nextLinkHeader, adIndexes, adSlots))
    }

    companion object {
        /** The stored timeline of one group, e.g. "groups_timeline_id_42". */
        fun timelineId(groupId: String) = "groups_timeline_id_$groupId"
    }
}
