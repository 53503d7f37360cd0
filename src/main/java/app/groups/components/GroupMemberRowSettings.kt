/*
 * Flags choosing which remove, role and more elements a member row shows.
 */
package app.groups.components

public data class GroupMemberRowSettings(
    val showRemoveButton: Boolean,
    val showUserRole: Boolean,
    val showMoreButton: Boolean,
)
