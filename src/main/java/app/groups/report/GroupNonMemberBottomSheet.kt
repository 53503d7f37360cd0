/*
 * Shows a bottom sheet for a group the user is not a member of. Route reads the view model's
 * uiState and passes plain values and callbacks into Screen. Screen draws either the group's
 * content or an error view with a retry button. The primary button's callback is picked again on
 * each recomposition from the group's locked flag.
 */
package app.groups.report

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.extension.applyLockState
import app.group.GroupDTO as GroupDto
import app.lazy.StandardGenericError
import locals.LocalNavHandler
import screens.BaseScreen

object GroupNonMemberBottomSheet : BaseScreen() {

    @Composable
    fun Route(
        viewModel: GroupNonMemberBottomSheetViewModel = hiltViewModel()
    ) {
        val navHandler = LocalNavHandler.current
        val uiState by viewModel.uiState.collectAsState()
        // When locked is true, the primary click goes to requestAccess. When it is false, or there
        // is no group yet, it goes to viewGroup, but with no group Screen shows the error view and
        // never uses that callback.
        val action = if (uiState.groupToDisplay?.locked == true) { viewModel::requestAccess } else { viewModel::viewGroup }
        val reload = viewModel::reload
        Screen(
            groupToDisplay = uiState.groupToDisplay,
            memberAvatarsUris = uiState.memberAvatarsUris,
            onAction = action,
            reload = reload,
            onDismiss = navHandler::navigateUp
        )
    }

    @Composable
    fun Screen(
        groupToDisplay: GroupDto?,
        memberAvatarsUris: Set<String>,
        onAction: () -> Unit,
        reload: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // A null group means either the id was missing or the cache had no entry, so both cases
        // land in the error branch.
        when {
            groupToDisplay != null -> {
                // The visibility is passed through applyLockState with the locked flag before it
                // is shown.
                GroupNonMemberContent(
                    groupId = groupToDisplay.id,
                    groupName = groupToDisplay.displayName,
                    coverUrl = groupToDisplay.headerStatic,
                    avatarUrl = groupToDisplay.avatarStatic,
                    memberAvatarsUris = memberAvatarsUris,
                    memberCount = groupToDisplay.memberCount,
                    groupVisibility = groupToDisplay.groupVisibility.applyLockState(groupToDisplay.locked),
                    hasOutgoingRequest = false,
                    onDismiss = onDismiss,
                    onPrimaryClick = onAction
                )
            }

            else -> {
                // Retry calls the view model's reload, which reads the cache again; if the group
                // is found, this branch switches to the content.
                StandardGenericError(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    onRetry = reload
                )
            }
        }
    }
}
