/*
 * Groups three use cases into one value passed as a unit: group relationships, group cache updates
 * and the status cache updater.
 */
package app.userprofile.interactors

import app.usecase.groups.GetGroupRelationships
import app.usecase.groups.UpdateGroupCache
import app.usecase.status.StatusCacheUpdater

data class UserProfileInteractors(
    val getGroupRelationships: GetGroupRelationships,
    val updateGroupCache: UpdateGroupCache,
    val replaceStatusInFeedItemList: StatusCacheUpdater,
)
