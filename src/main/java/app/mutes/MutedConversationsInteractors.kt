package app.mutes

import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.StatusCacheUpdater

/**
 * Bundles the use cases the muted conversations screen needs, so they pass as one dependency.
 */
data class MutedConversationsInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
    val replaceStatusInFeedItemList: StatusCacheUpdater,
)
