package app.groups.manage

import app.R

/** The texts of a group's members list and of the sheet that manages one member, by the names they use. */
object GroupManageStrings {
    val adminAssignedMessage: Int get() = R.string.group_admin_assigned
    val adminRemovedMessage: Int get() = R.string.group_admin_removed
    val groupAdminAssigned: Int get() = R.string.group_admin_assigned
    val groupAdminRemoved: Int get() = R.string.group_admin_removed
    val groupMemberBanned: Int get() = R.string.group_member_banned
    val group_members_header: Int get() = R.string.group_members_header
    val empty_list_title: Int get() = R.string.group_members_search_empty_title
    val empty_list_subtitle: Int get() = R.string.group_members_search_empty_subtitle
}
