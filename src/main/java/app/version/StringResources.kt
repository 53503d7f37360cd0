package app.version

import app.R

/** The texts of a suggested group's card and of a group's row, named as they name them. */
object StringResources {
    val deleted: Int get() = R.string.group_deleted_label
    val banned: Int get() = R.string.group_banned_label
    val manage: Int get() = R.string.group_profile_manage
    val leave: Int get() = R.string.groups_leave
    val pending: Int get() = R.string.groups_pending
    val request: Int get() = R.string.groups_request
    val join: Int get() = R.string.groups_join
    val group_name_placeholder: Int get() = R.string.group_name_placeholder
    val groupVisibilityMembers: Int get() = R.plurals.group_visibility_members
}
