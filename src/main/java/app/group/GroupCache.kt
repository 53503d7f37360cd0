/*
 * Keeps groups by id in one state flow and replaces the whole map on every write, so collectors of
 * groups get a new map rather than a mutated one. putGroup keeps avatars already stored for that
 * id, and updateGroupAvatars only changes groups already present.
 */
package app.group

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GroupCache {

    private val stateHolder = MutableStateFlow<Map<String, GroupDTO>>(LinkedHashMap())
    val groups: StateFlow<Map<String, GroupDTO>> = stateHolder



    fun getGroup(key: String):GroupDTO? {
        return stateHolder.value[key]
    }

    fun clear() {
        stateHolder.value = LinkedHashMap()
    }

    fun putGroup(item: GroupDTO) {
        stateHolder.value = stateHolder.value.toMutableMap().also {
            // Keeps the member avatars already cached for this group.
            val avatars: Set<String> = it[item.id]?.groupMembersAvatars ?: emptySet()
            it[item.id] = item.copy(groupMembersAvatars = avatars)
        }
    }

    /**
     * An id with no cached group is skipped, so putGroup has to run before avatars can be
     * attached.
     */
    fun updateGroupAvatars(groupId: String, avatarURIs: Set<String>) {
        stateHolder.value = stateHolder.value.toMutableMap().also { map ->
            map[groupId]?.let { map[groupId] = it.copy(groupMembersAvatars = avatarURIs) }
        }
    }
}
