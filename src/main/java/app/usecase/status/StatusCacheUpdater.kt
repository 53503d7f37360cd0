/*
 * Turns a fetched status into its cached view form and keeps the caches in step with it.
 * toCachedStatus wraps the status, sets relationship overlays from the current values of the user
 * and group relationship caches, and pushes the status's group into the group cache. mapItems uses
 * this to replace each list item whose ID matches the given status with a freshly built copy whose
 * videos are then registered; other items pass through. applyRelationships works on the reblogged
 * status when there is one, then on its quote, the quote's announcement and its own announcement.
 */
package app.usecase.status

import app.chat.model.Identified
import app.extension.toGroupViewData
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import app.groups.GroupRelationshipStore
import app.lambdas.OverlayStateHelper
import app.usecase.groups.UpdateGroupCache
import com.torletor.core.data.models.TruthStatus
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import relationships.UserRelationshipsCache

class StatusCacheUpdater(
    private val updateGroupCache: UpdateGroupCache,
    private val userRelationshipsCache: UserRelationshipsCache,
    private val groupRelationshipsCache: GroupRelationshipStore,
    private val registerVideoAttachments: VideoAttachmentRegistrar
) {

    /**
     * Relationships are read from the caches' current snapshots, so relationships loaded after
     * this call are not shown until the status is rebuilt.
     */
    fun TruthStatus.toCachedStatus(): TruthStatusState {
        var result = AdResultItem(this)
        applyRelationships(
            status = result,
            userRelationships = userRelationshipsCache.relationshipsFlow.value,
            groupRelationships = groupRelationshipsCache.relationshipsFlow.value
        )
        // Only a status that has a group touches the group cache, and this happens after the
        // overlay is set.
        result.status.group?.let {
            updateGroupCache.updateGroup(it.toGroupViewData())
        }
        return result
    }

    fun mapItems(items: List<Identified>, status: TruthStatus): List<Identified> {
        // Works on a copy, so the caller's list is left as it was; if several items share the
        // status ID, each one is replaced with its own new copy.
        val list = items.toMutableList()
        list.replaceAll { item -> updateStatusItem(status, item) }
        return list.toList()
    }

    /**
     * Applies user and group relationship overlays to [status] and its nested statuses.
     */
    fun applyRelationships(
        status: TruthStatusState,
        userRelationships: Map<String, UserRelationship>,
        groupRelationships: Map<String, GroupRelationship>
    ) {
        // Use the reblogged status if it exists
        val target = status.reblog ?: status
        // Apply relationship overlay to the target status
        target.overlayState = OverlayStateHelper.computeOverlayState(
            truthStatus = target,
            userRelationship = userRelationships,
            groupRelationship = groupRelationships[target.status.group?.groupId]
        )

        // Apply the overlay to the quoted status and its announcement
        target.quote?.let { quote ->
            quote.overlayState = OverlayStateHelper.computeOverlayState(
                truthStatus = quote,
                userRelationship = userRelationships,
                groupRelationship = groupRelationships[quote.status.group?.groupId]
            )

            // Nesting stops here: the quote's announcement gets an overlay, but a quote inside the
            // quote does not.
            quote.announcement?.let { announcement ->
                announcement.overlayState = OverlayStateHelper.computeOverlayState(
                    truthStatus = announcement,
                    userRelationship = userRelationships,
                    groupRelationship = groupRelationships[announcement.status.group?.groupId]
                )
            }
        }

        // This is the announcement of the target, that is, of the reblog when there is one; the
        // outer reblogging wrapper's own overlay is never set here.
        target.announcement?.let { announcement ->
            announcement.overlayState = OverlayStateHelper.computeOverlayState(
                truthStatus = announcement,
                userRelationship = userRelationships,
                groupRelationship = groupRelationships[announcement.status.group?.groupId]
            )
        }
    }

    /**
     * Returns the cached form of [status] if [item] is a status with the same ID, otherwise [item].
     */
    private fun updateStatusItem(status: TruthStatus, item: Identified): Identified {
        // Non-status items and statuses with a different ID are returned as the same instance.
        if (item !is TruthStatusState || item.status.id != status.id) {
            return item
        }

        // Build the cached status and register its videos
        return status.toCachedStatus().also {
            registerVideoAttachments.registerVideos(it)
        }
    }
}
