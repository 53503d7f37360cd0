package com.torletor.app.features.groups.main.tabs

/** What a group's row in the Groups tab's lists asks for. */
sealed interface GroupsActions {
    data class JoinGroup(val groupId: String) : GroupsActions

    data class LeaveGroup(val groupId: String) : GroupsActions
}
