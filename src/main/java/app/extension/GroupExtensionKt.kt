/*
 * Converts group models into GroupDto view data and works on group member lists and visibility
 * values. Both toGroupViewData overloads copy the same fields and treat a null locked flag as
 * false. The member-list helpers find the owner membership and derive the owner's name. They also
 * swap in updated memberships and then sort the list by role.
 */
package app.extension

import android.net.Uri
import app.group.GroupDTO as GroupDto
import app.query.GroupMember
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthBasicGroup
import com.torletor.core.data.models.groups.TruthGroup

public fun TruthBasicGroup.toGroupViewData(
    groupMemberAvatars: Set<String> = emptySet()
): GroupDto {
    return GroupDto(
        id = id,
        displayName = displayName,
        avatar = avatar,
        avatarStatic = avatarStatic,
        headerStatic = headerStatic,
        groupVisibility = groupVisibility,
        locked = locked ?: false,
        url = url,
        memberCount = memberCount,
        owner = owner,
        groupMembersAvatars = groupMemberAvatars,
    )
}

public fun TruthGroup.toGroupViewData(
    groupMemberAvatars: Set<String> = emptySet()
): GroupDto {
    return GroupDto(
        id = id,
        displayName = displayName,
        avatar = avatar,
        avatarStatic = avatarStatic,
        headerStatic = headerStatic,
        groupVisibility = groupVisibility,
        locked = locked ?: false,
        url = url,
        memberCount = memberCount,
        owner = owner,
        groupMembersAvatars = groupMemberAvatars,
    )
}

internal fun List<GroupMember>.getOwnerMembership(): GroupMember? {
    return this.find { member -> member is GroupMembership && member.role == GroupRole.Owner }
}

internal fun MutableList<GroupMember>.getOwnerName(): String {
    // Yields an empty string when no owner membership or owner account is found.
    return (getOwnerMembership() as? GroupMembership)?.account?.acct ?: ""
}

internal fun GroupVisibility.applyLockState(isLocked: Boolean): GroupVisibility {
    return when (this) {
        // Only Everyone changes: a locked group becomes EveryoneApprovalRequired, and every other
        // visibility is returned as it is.
        GroupVisibility.Everyone -> {
            if (isLocked) {
                GroupVisibility.EveryoneApprovalRequired
            } else {
                GroupVisibility.Everyone
            }
        }

        else -> this
    }
}

internal fun Uri?.isMissingImage(): Boolean {
    // A null Uri, an empty path, or a path ending in original/missing.png counts as missing.
    return this == null || this.path?.isEmpty() == true ||
            (this.path?.endsWith("original/missing.png") ?: false)
}

internal fun String.parseUriOrNull(): Uri? {
    // Returns null instead of throwing when Uri.parse fails.
    return runCatching { Uri.parse(this) }.getOrNull()
}

public fun MutableList<GroupMember>.replaceMemberships(memberList: List<GroupMembership>): MutableList<GroupMember> {
    memberList.forEach { membership ->
        this.replaceAll {
            // Entries match on account id, so two entries whose account ids are both null also
            // match.
            if (it is GroupMembership && it.account?.id == membership.account?.id) {
                membership
            } else {
                it
            }
        }
    }
    return this.apply {
        // Sorts in place by role. Entries that are not GroupMembership get a null key, which
        // compareBy puts first, and sortWith keeps equal keys in their existing order.
        sortWith(compareBy { (it as? GroupMembership)?.role })
    }
}
