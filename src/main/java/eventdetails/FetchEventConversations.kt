/*
 * Loads the first page of an event's descendant statuses and turns each one into an AdResultItem.
 * Each item's overlay state is worked out from the current user and group relationship snapshots.
 * Video attachments are registered, and the event's conversations timeline is replaced with the
 * new items. The next-page link is returned for FetchEventConversationsNext to continue from. The
 * timeline key from the companion is shared with that class, so both write to the same timeline.
 */
package eventdetails

import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.predictions4.RefreshPredictionsInteractor
import app.support2.TruthResult as ApiResult
import app.support2.map
import app.usecase.status.VideoAttachmentRegistrar
import relationships.UserRelationshipsCache
import com.torletor.core.data.models.groups.GroupRelationship
import timeline.TimelineRepository

/**
 * FETCHES the first page of conversations that were made on the event.
 * The items are stored in a separate conversations timeline and the link
 * of the paginated response is returned.
 */
class FetchEventConversations(
    private val getPredictionStatusDescendants: RefreshPredictionsInteractor,
    private val timelineRepository: TimelineRepository,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore
) {
    /**
     * The result carries the next page link. When the response has no link, or no next, it is an
     * empty string rather than null.
     */
    suspend operator fun invoke(eventId: String): ApiResult<String> {
        // All the item building and the timeline writes happen inside this map block, on the
        // descendants payload.
        return getPredictionStatusDescendants(eventId).map { statusDescendants ->
            val items = statusDescendants.payload.map { status ->
                AdResultItem(
                    status = status
                ).apply {
                    // The snapshots are read again for every status, so each item sees the
                    // relationship values current at the time it is built.
                    val relationships = userRelationshipsCache.relationships.value
                    val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                    // A status with no group, or a group id missing from the map, gives a null
                    // group relationship.
                    val groupRelationship: GroupRelationship? = groupRelationships[this.status.group?.id]
                    setOverlayState(
                        OverlayStateHelper.computeOverlayState(
                            truthStatus = this,
                            userRelationship = relationships,
                            groupRelationship = groupRelationship

                        )
                    )
                    // This runs after setOverlayState on the same item and is given the full user
                    // and group relationship maps, not the single group entry.
                    OverlayStateHelper.applyOverlayStates(
                        status = this,
                        userRelationships = userRelationshipsCache.relationships.value,
                        groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                    )
                }
            }
            val socialCardItems = items.toMutableList()
            // Only items that are TruthStatusState are passed on for video registration. The full
            // list is still stored below.
            registerVideoAttachments.registerAllVideos(socialCardItems.filterIsInstance<TruthStatusState>())
            // Clearing before adding makes a fresh first page replace any earlier pages rather
            // than pile on top of them.
            timelineRepository.clearTimeline(conversationsCacheKey(eventId))
            timelineRepository.addStatuses(conversationsCacheKey(eventId), socialCardItems)
            statusDescendants.link?.next.orEmpty()
        }
    }

    /** The name the event details view model calls this by. */
    suspend fun fetchConversations(eventId: String): ApiResult<String> = invoke(eventId)

    companion object {
        // Builds the key by prefixing the event id, for example event id 42 gives
        // event_conversations_42. FetchEventConversationsNext uses this same key to append.
        fun conversationsCacheKey(eventId: String): String = "event_conversations_$eventId"
    }
}
