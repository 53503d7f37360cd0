package com.torletor.app.features.groups.main.tabs

/**
 * Private to this file, so only code here can use these states.
 */
private enum class MyGroupsScreenState {
    MY_GROUPS,
    RECENT_SEARCHES,
}
