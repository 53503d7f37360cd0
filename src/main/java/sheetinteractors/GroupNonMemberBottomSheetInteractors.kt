package sheetinteractors

import app.domain.groups.JoinGroup
import app.usecase.groups.GetCurrentGroup
import app.usecase.groups.GetGroupMembers

/**
 * Use cases of the sheet shown to someone who is not a member of a group: the cached group, its
 * members, and joining it.
 */
class GroupNonMemberBottomSheetInteractors(
    val getSingleGroupCache: GetCurrentGroup,
    val getGroupMembers: GetGroupMembers,
    private val joinGroup: JoinGroup,
) {
    fun getJoinGroup(): JoinGroup = joinGroup
}
