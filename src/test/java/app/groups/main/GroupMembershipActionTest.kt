package app.groups.main

import app.groups.main.GroupsScreen.MembershipAction
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule of the Groups tab's row button: member leaves, a request waits, a private group takes a request. */
class GroupMembershipActionTest {

    private fun group(locked: Boolean) = TruthGroup(
        id = "1", displayName = "Gardeners", avatar = "", avatarStatic = "", headerStatic = "",
        groupVisibility = GroupVisibility.Everyone, locked = locked, memberCount = 3,
    )

    private fun relationship(member: Boolean, requested: Boolean) =
        GroupRelationship(id = "1", isMember = member, requested = requested, role = GroupRole.User, blockedBy = false, notifying = null, pendingRequests = null)

    @Test
    fun theButtonFollowsTheRelationship() {
        assertEquals(MembershipAction.JOIN, GroupsScreen.membershipAction(group(locked = false), null))
        assertEquals(MembershipAction.REQUEST, GroupsScreen.membershipAction(group(locked = true), null))
        assertEquals(MembershipAction.PENDING, GroupsScreen.membershipAction(group(locked = true), relationship(member = false, requested = true)))
        assertEquals(MembershipAction.LEAVE, GroupsScreen.membershipAction(group(locked = true), relationship(member = true, requested = false)))
        assertEquals(MembershipAction.JOIN, GroupsScreen.membershipAction(group(locked = false), relationship(member = false, requested = false)))
        // Listed among my groups: mine until a relationship says otherwise (after leaving).
        assertEquals(MembershipAction.LEAVE, GroupsScreen.membershipAction(group(locked = false), null, listedAsMine = true))
        assertEquals(MembershipAction.JOIN, GroupsScreen.membershipAction(group(locked = false), relationship(member = false, requested = false), listedAsMine = true))
    }
}
