/*
 * Matches a group member entry to the given user.
 */
package com.torletor.app.features.groups.profile

import members.GroupMemberEntry
import com.torletor.core.data.models.groups.GroupMembership
import users.UserIdType

class GroupMembershipMatchFilter(private val userId: UserIdType) : (GroupMemberEntry) -> Boolean {
    override fun invoke(entry: GroupMemberEntry): Boolean {
        // A userId that is not an Account casts to null, so the non-null check on the member's
        // user id keeps a null id from matching that null.
        return entry is GroupMembership && entry.user?.id != null && entry.user.id == (userId as? UserIdType.Account)?.id
    }
}
