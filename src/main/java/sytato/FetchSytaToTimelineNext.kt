package sytato

import ads.AdQueueManager
import app.data.repository.GroupsRepository
import app.extension.groupNamesOfAll
import app.extension.toGroupViewData
import app.extension.userNamesOfAll
import app.feed.items.AdResultItem as TruthStatusItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.predictions3.MessageFactory
import app.support2.Failure
import app.support2.TruthResult
import app.support2.errorOrNull
import app.teltavia.TeltaViaResult
import app.usecase.accounts.GetUserRelationships
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.VideoAttachmentRegistrar
import relationships.UserRelationshipsCache
import timeline.TimelineRepository

class FetchSytaToTimelineNext(
    private val timelineRepository: TimelineRepository,
    private val groupsRepository: GroupsRepository,
    private val getUserRelationships: GetUserRelationships,
    private val getGroupRelationships: GetGroupRelationships,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val updateGroupCache: UpdateGroupCache,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    private val adQueueManager: AdQueueManager
){
    /**
     * Fetches the next page of the group timeline from the given URL and adds it to the
     * group's timeline.
     *
     * @param nextPageUrl The URL to fetch the posts from.
     */
    suspend operator fun invoke(nextPageUrl: String, groupId: String): TruthResult<TeltaViaResult> {
        val groupTimelineNext = groupsRepository.getGroupTimelineNext(nextPageUrl)
        val error = groupTimelineNext.errorOrNull()
        // On error the page is dropped and nothing is cached, stored or scheduled.
        if (error != null) {
            return TruthResult(Failure(error))
        }
        val data = groupTimelineNext.value as TeltaViaResult
        val rawStatuses = data.truths

        // look up user relationships for the statuses' accounts
        val usernames = rawStatuses.userNamesOfAll()
        // Awaited before the mapping below, which reads relationships from the caches' current
        // flow values rather than from this call's result.
        getUserRelationships(usernames)

        // look up group relationships too
        val groupnames = rawStatuses.groupNamesOfAll()
        // Skipped when no status on the page belongs to a group.
        if(groupnames.isNotEmpty()) getGroupRelationships(groupnames)

        // convert statuses into view-data, with relationships added
        val relationAddedStatuses = rawStatuses.map { rawStatus ->
            val truthViewData = TruthStatusItem(rawStatus)
            val userRelationships = userRelationshipsCache.relationshipsFlow.value
            val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
            val group = truthViewData.status.group
            truthViewData.overlayState = (
                OverlayStateHelper.computeOverlayState(truthViewData, userRelationships, groupRelationships[group?.groupId])
            )
            OverlayStateHelper.applyOverlayStates(truthViewData, userRelationshipsCache.relationshipsFlow.value, groupRelationshipsCache.relationshipsFlow.value)
            val rawGroup = truthViewData.status.group
            // Every grouped status writes the group cache, so a group seen in several statuses is
            // written once per status.
            if(rawGroup != null) {
                updateGroupCache.updateGroup(rawGroup.toGroupViewData())
            }
            truthViewData
        }.toMutableList()

        // register the video attachments of the new statuses
        val videoAttachmentList: List<TruthStatusState> = relationAddedStatuses.filterIsInstance<TruthStatusState>()
        registerVideoAttachments.registerAllVideos(videoAttachmentList)

        // add new statuses to the timeline store
        val timelineId = MessageFactory.GroupMessages.idFor(groupId)
        // Read before addStatuses so the count excludes this page, placing this page's ads after
        // the stored items. For example, 20 stored items and a 10-item page pass 10 and 20 to
        // scheduleAdInsertion.
        val currentTimelineItemCount = timelineRepository.getTimelineSize(timelineId)
        timelineRepository.addStatuses(timelineId, relationAddedStatuses)

        // schedule ads for the new page, after the items already in the timeline
        adQueueManager.scheduleAdInsertion(timelineId, data.adIndexes, data.adZone, relationAddedStatuses.size, currentTimelineItemCount)

        return TruthResult(data)
    }
}
