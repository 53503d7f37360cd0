/*
 * Maps the names that a group's members list and its member sheet read onto Android string
 * resource ids. Each property is a getter with no backing field, so a read returns the generated
 * R.string constant and the object holds no state.
 */
package app.groups.manage

import app.R

/** The texts of a group's members list and of the sheet that manages one member, by the names they use. */
object GroupManageStrings {
    /**
     * adminAssignedMessage, groupAdminAssigned and userPromotedToAdmin all resolve to
     * group_admin_assigned, so editing that resource changes all three texts at once.
     */
    val adminAssignedMessage: Int get() = R.string.group_admin_assigned
    val adminRemovedMessage: Int get() = R.string.group_admin_removed
    val groupAdminAssigned: Int get() = R.string.group_admin_assigned
    val groupAdminRemoved: Int get() = R.string.group_admin_removed
    val groupMemberBanned: Int get() = R.string.group_member_banned
    val group_members_header: Int get() = R.string.group_members_header
    val emptyStateTitle: Int get() = R.string.group_members_empty_title
    val emptyStateSubtitle: Int get() = R.string.group_members_empty_message
    val Group_ManageAdmins_OwnerHeader: Int get() = R.string.group_role_owner
    val Group_ManageAdmins_AdminListHeader: Int get() = R.string.group_admins_header
    val userPromotedToAdmin: Int get() = R.string.group_admin_assigned
    /**
     * These are the search's empty texts, kept apart from emptyStateTitle and emptyStateSubtitle,
     * which belong to a list with no members.
     */
    val empty_list_title: Int get() = R.string.group_members_search_empty_title
    val empty_list_subtitle: Int get() = R.string.group_members_search_empty_subtitle
}
