/*
 * Read-only snapshot the sheet draws: the group, or null, plus the member avatar URIs.
 */
package app.groups.report

import app.group.GroupDTO as GroupDto
import app.common.base.UiState

data class GroupNonMemberBottomSheetUiState(
    val groupToDisplay: GroupDto?,
    val memberAvatarsUris: Set<String>,
) : UiState
