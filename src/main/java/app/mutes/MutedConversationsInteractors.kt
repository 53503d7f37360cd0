package app.mutes

import app.chat.model.Identified
import app.group.GroupDTO
import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.StatusCacheUpdater
import com.torletor.core.data.models.TruthStatus

/**
 * Bundles the use cases the muted conversations screen needs, so they pass as one dependency.
 */
data class MutedConversationsInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
    val replaceStatusInFeedItemList: StatusCacheUpdater,
) {
    /** The relationships to the named groups (the groups of the listed truths). */
    suspend fun groupRelationships(groupNames: List<String>) = getGroupRelationships(groupNames)

    /** Writes a listed truth's group into the group cache. */
    fun upsertGroup(group: GroupDTO) = updateGroupCache.updateGroup(group)

    /** The list with the items of [updatedStatus] built again from it. */
    fun replaceStatusInFeedItemList(feedItems: List<Identified>, updatedStatus: TruthStatus): List<Identified> =
        replaceStatusInFeedItemList.mapItems(feedItems, updatedStatus)
}
