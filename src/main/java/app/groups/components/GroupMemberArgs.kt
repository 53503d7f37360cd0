/*
 * Carries the group id and the optional member id that a member screen reads from navigation
 * state.
 */
package app.groups.components

import androidx.lifecycle.SavedStateHandle

class GroupMemberArgs(val groupId: String, val groupMemberId: String?) {
    /**
     * If groupId is missing, checkNotNull throws IllegalStateException; a missing groupMemberId
     * simply becomes null.
     */
    constructor(savedStateHandle: SavedStateHandle) :
          this(
              groupId = checkNotNull(savedStateHandle["groupId"]),
              groupMemberId = savedStateHandle.get<String>("groupMemberId")
          )
}
