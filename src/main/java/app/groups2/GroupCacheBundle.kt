/*
 * Carries the current-group, group-members and join-group operations together as one dependency.
 */
package app.groups2

import app.domain.groups.JoinGroup
import app.usecase.groups.GetCurrentGroup
import app.usecase.groups.GetGroupMembers

class GroupCacheBundle(
	val getSingleGroupCache: GetCurrentGroup,
	val getGroupMembers: GetGroupMembers,
	val joinGroup: JoinGroup,
)
