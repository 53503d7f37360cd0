package app.groups.components

import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole

// Owners are never managed; admins only by owners; other members by owners and admins.
fun GroupMemberRowSettings.canManageMember(
    member: GroupMembership?,
    groupRelationship: GroupRelationship,
): Boolean {
    val viewerRole = groupRelationship.role
    // A null membership falls to else, so owners and admins still get the button. showMoreButton
    // false always hides it.
    return when (member?.role) {
        GroupRole.Owner -> false

        GroupRole.Admin ->
            viewerRole == GroupRole.Owner && showMoreButton

        else ->
            (viewerRole == GroupRole.Owner ||
                viewerRole == GroupRole.Admin) && showMoreButton
    }
}
