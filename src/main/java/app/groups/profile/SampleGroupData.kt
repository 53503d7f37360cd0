/*
 * Builds a fixed sample group, users, memberships and relationships as top-level values. Every
 * membership and relationship points at group id "123", which matches group. Role subsets are
 * derived by filtering allMemberships. The relationship variants copy userRelationship and change
 * only viewerRole. sampleMemberships sits in a Compose snapshot list, so code that reads it during
 * composition sees later edits.
 */
package app.groups.profile

import androidx.compose.runtime.mutableStateListOf
import app.fixtures.KnownUsers
import app.query.GroupMember
import app.query.PendingMembers
import app.time.Timestamp
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Its owner id "1" matches sampleUser's id, and its id "123" is the groupId used by every
 * membership and relationship below.
 */
val group = TruthGroup(
    id = "123",
    groupName = "Shadow Casters",
    createdAt = Timestamp(),
    description = "We are enjoyers of capturing the beauty and mystery of the shadow realm.",
    members = null,
    avatarUrl = "https://placedog.net/150",
    avatarMediumUrl = "https://placedog.net/150",
    headerUrl = "https://placedog.net/500/150",
    headerOriginalUrl = "https://placedog.net/500/150",
    groupType = GroupVisibility.Everyone,
    locked = false,
    pinned = true,
    autoApproveEnabled = false,
    groupHandle = "group-slug",
    greenCheck = "",
    postsCount = 117,
    forumPosts = emptyList(),
    owner = GroupOwner("1"),
)

/**
 * The arguments are positional, so each value must stay in the constructor's parameter order.
 */
private val sampleUser = TorleTorUser(
    "1",
    "sample_user",
    "sample_user",
    "TODO",
    "Sample User",
    "Sample account bio",
    "https://static-assets.example/accounts/avatars/original/sample-avatar.jpeg",
    "https://placedog.net/360/480/pixelate",
    "TODO",
    "TODO",
    Timestamp(2022, 1),
    100000,
    4000000,
    3,
    null,
    emptyList(),
    null,
    null,
    null,
    null,
    "social.example",
    true,
    null,
    "New York City, NY",
)

/**
 * The copies differ only in id, so the set keeps all three. setOf keeps insertion order, which
 * makes userList run in id order 1, 2, 3.
 */
val users = setOf(
    sampleUser,
    sampleUser.copy(id = "2"),
    sampleUser.copy(id = "3"),
)

private val userList = users.toList()

/**
 * All seven entries share one base user and are told apart by displayName: one Owner, three Admin,
 * one User and two None.
 */
val allMemberships = listOf<GroupMember>(
    GroupMembership(role = GroupRole.Owner, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Owner 1")),
    GroupMembership(role = GroupRole.Admin, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Admin 1")),
    GroupMembership(role = GroupRole.User, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "User 1")),
    GroupMembership(role = GroupRole.None, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "None 1")),
    GroupMembership(role = GroupRole.Admin, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Admin 2")),
    GroupMembership(role = GroupRole.Admin, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Admin 3")),
    GroupMembership(role = GroupRole.None, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "None 2")),
)

/**
 * The single PendingMembers entry reports a total of 10 with an empty memberships list and null
 * paging.
 */
val pagedMemberships = listOf<GroupMember>(
    PendingMembers(memberships = emptyList(), total = 10, paging = null)
)

/**
 * filterIsInstance drops entries that are not GroupMembership before the role test, which here
 * yields Admin 1, 2 and 3.
 */
private val adminMemberships = allMemberships.filterIsInstance<GroupMembership>().filter{ it.role == GroupRole.Admin }
/**
 * This yields the single Owner 1 entry.
 */
val ownerMemberships = allMemberships.filterIsInstance<GroupMembership>().filter{ it.role == GroupRole.Owner }

/**
 * The arguments are positional, and the fourth is viewerRole, the field that the copies below
 * replace.
 */
val userRelationship = GroupRelationship(
    "123",
    true,
    false,
    GroupRole.User,
    false,
    false,
    true,
)

val ownerRelationship = userRelationship.copy(
    viewerRole = GroupRole.Owner
)

val adminRelationship = userRelationship.copy(
    viewerRole = GroupRole.Admin
)

/**
 * Holds separately built entries that match the first four allMemberships entries, one for each
 * role.
 */
private val sampleMemberships = mutableStateListOf<GroupMember>().apply {
    addAll(
        arrayOf<GroupMember>(
            GroupMembership(role = GroupRole.Owner, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Owner 1")),
            GroupMembership(role = GroupRole.Admin, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "Admin 1")),
            GroupMembership(role = GroupRole.User, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "User 1")),
            GroupMembership(role = GroupRole.None, groupId = "123", user = KnownUsers.presidentUser.copy(displayName = "None 1")),
        ).toList()
    )
}
