package extension

import app.query.GroupMember
import com.torletor.core.data.models.groups.GroupRole

/**
 * The owner's handle among a group's members (the group profile's "owned by"), or an empty
 * string while the owner is not in the loaded page.
 */
fun MutableList<GroupMember>.ownerName(): String =
    firstOrNull { it.role == GroupRole.Owner }?.account?.acct ?: ""
