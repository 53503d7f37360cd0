/*
 * Holds on/off flags for which features a group member list shows, all off by default, and string
 * resource ids for its empty-list title and subtitle.
 */
package app.groupmembers

import app.groups.manage.GroupManageStrings as StringResources

internal data class GroupMemberListSettings(
    val isSearchable: Boolean = false,
    val showUserRole: Boolean = false,
    val showMoreButton: Boolean = false,
    val showTabs: Boolean = false,
    val showRemoveButton: Boolean = false,
    val emptyListTitleResourceId: Int = StringResources.empty_list_title,
    val emptyListSubtitleResourceId: Int = StringResources.empty_list_subtitle
)
