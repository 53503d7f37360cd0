/*
 * Carries a group's display fields, visibility, owner and member count, plus member avatar URIs,
 * which GroupCache keeps across putGroup and replaces in updateGroupAvatars.
 */
package app.group

import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupVisibility

data class GroupDTO(
    val id: String,
    val displayName: String,
    val avatar: String,
    val avatarStatic: String,
    val headerStatic: String,
    val groupVisibility: GroupVisibility,
    val locked: Boolean,
    val url: String?,
    val memberCount: Int,
    val owner: GroupOwner?,
    val groupMembersAvatars: Set<String>
) {
    /** [id], under the name the group screens read it by. */
    val groupId: String get() = id
}
