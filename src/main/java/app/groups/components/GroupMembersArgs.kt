/*
 * Reads the group id from saved navigation state, null when absent.
 */
package app.groups.components

import androidx.lifecycle.SavedStateHandle

class GroupMembersArgs(val groupId: String?) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        groupId = savedStateHandle.get<String>("groupId"),
    )
}
