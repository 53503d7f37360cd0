/*
 * Flips a group's mute state based on the relationship cached for that group ID, and reduces the
 * repository result to Unit.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.groups.GroupRelationshipStore
import app.support2.TruthResult as AppResult
import app.support2.map

class ToggleMuteGroup constructor(
    private val groupsRepository: GroupsRepository,
    private val groupRelationshipsCache: GroupRelationshipStore
) {
    suspend operator fun invoke(groupId: String): AppResult<Unit> {
        val currentGroup = groupRelationshipsCache.relationshipsFlow.value[groupId]
        // Only a cached entry with muting false takes the mute branch; a missing entry takes the
        // unmute branch.
        return if (currentGroup?.muting == false) {
            if (currentGroup.isMember) {
                groupsRepository.joinGroup(groupId, false)
            }

            groupsRepository.muteGroup(groupId).map { }
        }

        else groupsRepository.unmuteGroup(groupId).map { }
    }
}
