/*
 * Loads a following page of an event's conversations from a link returned by an earlier fetch.
 * Each status becomes an AdResultItem whose overlay state comes from the current relationship
 * snapshots, and its video attachments are registered. The items are appended to the timeline that
 * FetchEventConversations cleared and filled, because both build their key with
 * conversationsCacheKey. The returned link lets the caller ask for the page after this one.
 */
package eventdetails

import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.valvolin.PredictionApi
import app.support2.TruthResult as ApiResult
import app.support2.map
import app.usecase.status.VideoAttachmentRegistrar
import relationships.UserRelationshipsCache
import com.torletor.core.data.models.groups.GroupRelationship
import timeline.TimelineRepository

/**
 * FETCHES the next page of conversations that were made on the event.
 * The items are appended to the conversations timeline and the link
 * of the paginated response is returned.
 * */
class FetchEventConversationsNext(
    private val predictionsRepository: PredictionApi,
    private val timelineRepository: TimelineRepository,
    private val registerVideoAttachments: VideoAttachmentRegistrar,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore
) {
    /**
     * eventId is used only to pick the timeline key, so it has to match the event whose first page
     * was loaded, or the page lands in another timeline. nextPageUrl is expected to be a link
     * returned by the previous fetch.
     */
    suspend operator fun invoke(
        eventId: String,
        nextPageUrl: String
    ): ApiResult<String> {
        // The page comes from resolving the given URL directly instead of asking by event id, so
        // paging simply follows the links the server hands back.
        return predictionsRepository
            .resolveUrl(nextPageUrl)
            .map { conversations ->
                val items = conversations.payload.map { status ->
                    AdResultItem(
                        status = status
                    ).apply {
                        // Both snapshots are taken again for each status, so items on this page
                        // reflect the relationships as they are when it loads, which may differ
                        // from earlier pages.
                        val relationships = userRelationshipsCache.relationships.value
                        val groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                        // A null group id, or a group absent from the map, leaves the group
                        // relationship null.
                        val groupRelationship: GroupRelationship? = groupRelationships[this.status.group?.id]
                        setOverlayState(
                            OverlayStateHelper.computeOverlayState(
                                truthStatus = this,
                                userRelationship = relationships,
                                groupRelationship = groupRelationship
                            )
                        )
                        // Runs after setOverlayState and receives the whole relationship maps
                        // rather than the single entry looked up above.
                        OverlayStateHelper.applyOverlayStates(
                            status = this,
                            userRelationships = userRelationshipsCache.relationships.value,
                            groupRelationships = groupRelationshipsCache.relationshipsFlow.value
                        )
                    }
                }
                val socialCardItems = items.toMutableList()
                // Only the TruthStatusState items have their videos registered, while every item
                // is appended.
                registerVideoAttachments.registerAllVideos(socialCardItems.filterIsInstance<TruthStatusState>())
                // No clear here, so the page is added after the items already in the timeline.
                // Calling this twice with the same link would add the same items twice.
                timelineRepository.addStatuses(
                    timelineId = FetchEventConversations.conversationsCacheKey(eventId),
                    items = socialCardItems
                )
                // An empty string comes back when there is no further link.
                conversations.link?.next.orEmpty()
            }
    }

    /** The name the event details view model calls this by. */
    suspend fun fetchConversationsNext(eventId: String, nextPageUrl: String): ApiResult<String> = invoke(eventId, nextPageUrl)
}
