/*
 * Reads the optional groupId navigation argument from saved state; a missing key gives null.
 */
package app.groups.report

import androidx.lifecycle.SavedStateHandle

data class GroupNonMemberBottomSheetArgs(
    val groupId: String?
) {
    constructor(savedStateHandle: SavedStateHandle) : this(
        groupId = savedStateHandle.get<String>("groupId")
    )
}
