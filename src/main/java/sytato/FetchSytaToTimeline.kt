/*
 * Loads a group's timeline with two requests, merges them, refreshes user and group relationships,
 * and stores the result under an id derived from the group id. Only the first request (third
 * argument false) must succeed; it also supplies the link header, ad indexes and ad zone. Each
 * status is wrapped with an overlay state computed from the relationship caches. The stored
 * timeline is then replaced, videos are registered, and ads are scheduled.
 */
package sytato

import ads.AdQueueManager
import app.data.repository.GroupsRepository
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.predictions3.SytaToIds
import app.support2.Failure
import app.chat.model.Identified
import app.support2.TruthResult
import app.support2.fold
import app.support2.onFailure
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import com.torletor.core.data.models.TruthStatus
import relationships.UserRelationshipsCache
import timeline.TimelineRepository

class FetchSytaToTimeline(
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
    /**
     * Returns a failure only when the first request fails; otherwise the result carries the merged
     * raw statuses, not the wrapped items.
     */
    suspend operator fun invoke(groupId: String, onlyMedia: Boolean = false): TruthResult<TeltaViaResult> {
        val pinnedResult =
            groupsRepository.getGroupTimeline(groupId, onlyMedia, false).onFailure {
                // This non-local return leaves invoke at once, so no cache or timeline is touched
                // on failure.
                return TruthResult(Failure(it))
            }.value as TeltaViaResult
        val pinned = pinnedResult.truths
        val nextPinned = pinnedResult.linkHeader
        val adZone = pinnedResult.adZone
        // The list is empty when the response has no ad indexes; the same list goes to both the
        // scheduler and the result.
        val adIndexes = mutableListOf<Int>().apply {
            pinnedResult.adIndexes?.let {
                addAll(it)
            }
        }


        val remainingResult =
            groupsRepository.getGroupTimeline(groupId, onlyMedia, true).fold(
                onSuccess = {it.truths},
                onFailure = { emptyList()}
            )
        val remaining = remainingResult


        // Second-request statuses come first, then first-request ones whose getPinned() is false:
        // pinned-request [A(pinned), B] and remaining [C, D] give [C, D, B].
        val rawTruths = mutableListOf<TruthStatus>().apply {
            addAll(remaining)
            addAll(pinned.filter { !it.getPinned() })
        }

        // These run before the mapping below, which reads relationships from the caches' current
        // values rather than from these calls.
        getUserRelationships(rawTruths.userNamesOfAll())
        val groupsToUpdate = rawTruths.groupNamesOfAll()
        // The group lookup is skipped when no status names a group.
        if (groupsToUpdate.isNotEmpty()) {
            getGroupRelationships(groupsToUpdate)
        }

        val truths = rawTruths.map { status ->
            AdResultItem(status).also {
                val userRelationships = userRelationshipsCache.relationshipsFlow.value
                val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                val groupRelationship = groupRelationships[it.status.group?.groupId]

                it.overlayState = OverlayStateHelper.computeOverlayState(
                    it,
                    userRelationships,
                    groupRelationship
                )


                OverlayStateHelper.applyOverlayStates(
                    it,
                    userRelationshipsCache.relationshipsFlow.value,
                    groupRelationshipsCache.relationshipsFlow.value
                )

                it.status.group?.let { groupData ->
                    updateGroupCache.updateGroup(groupData.toGroupViewData())
                }
            }
        }

        // Only elements that are TruthStatusState are passed on for video registration.
        val finalList = truths.toMutableList<Identified>()


        registerVideoAttachments.registerAllVideos(
            finalList.filterIsInstance<TruthStatusState>()
        )

        val timelineId = SytaToIds.convert(groupId)
        // The timeline is cleared before the new list is added under the same id.
        timelineRepository.clearTimeline(timelineId)
        timelineRepository.addStatuses(timelineId, finalList)

        // No ads are in the list yet, so finalList.size counts statuses only; e.g. 3 remaining
        // plus 1 unpinned gives 4.
        adQueueManager.scheduleAdInsertion(
            timelineId,
            adIndexes, adZone, finalList.size
        )

        // The link header comes from the first request, so paging continues from that response.
        return TruthResult(TeltaViaResult(rawTruths, nextPinned, adIndexes, adZone))
    }
}
