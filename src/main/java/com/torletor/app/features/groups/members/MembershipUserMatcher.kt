/*
 * Decides which list items a Remove event removes: only a GroupMembership with a non-null user id
 * equal to the event's userId matches. The event must be a Remove, since the cast throws
 * otherwise.
 */
package com.torletor.app.features.groups.members

import com.torletor.core.data.models.groups.GroupMembership
import groupevents.GroupEvent
import groupitems.GroupListItem

class MembershipUserMatcher(
    private val event: GroupEvent
) {
    fun matchesUser(it: GroupListItem): Boolean {
        return when (it) {
            is GroupMembership -> {
                it.user?.id != null && it.user.id == (event as GroupEvent.Remove).userId
            }
            else -> false
        }
    }
}
