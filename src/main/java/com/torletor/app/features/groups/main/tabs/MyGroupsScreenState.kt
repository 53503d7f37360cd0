package com.torletor.app.features.groups.main.tabs

/**
 * The two contents of the My groups tab (MyGroupsTab picks one by the state's kind).
 */
internal enum class MyGroupsScreenState {
    MY_GROUPS,
    RECENT_SEARCHES,
}
