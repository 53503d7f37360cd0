/*
 * Drives the group profile menu sheet from GroupProfileViewModel state. Route collects uiState,
 * looks up the relationship for the current groupId, derives the mute, owner and leave flags from
 * it, and wraps view model calls in remembered callbacks. It hands all of these to the private
 * Screen, which shows groupProfileMenu once a group is available and a generic error with retry
 * otherwise.
 */
package app.groups.report

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.groups.profile.GroupProfileViewModel
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.TruthGroup
import app.groups.actions.GroupModerationAction
import app.lazy.StandardGenericError
import locals.LocalNavHandler
import screens.BaseScreen as ComposeConstants

object GroupProfileMenuBottomSheet : ComposeConstants() {

    @Composable
    fun Route(vm: GroupProfileViewModel = hiltViewModel()) {
        val state = vm.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // With no map entry for groupId, relationship is null: mute becomes false, role is null
        // and canLeaveGroup is false, while isNotOwner stays true, so report is shown and leave is
        // hidden.
        val relationship = state.value.groupRelationships[state.value.groupId]

        val group = state.value.groupToDisplay
        val mute = relationship?.muting ?: false
        val role = relationship?.role

        // Owners cannot leave; other users only when they are a member.
        val canLeaveGroup = role != GroupRole.Owner && relationship?.isMember == true

        // remember(vm) keeps these callbacks as the same instances across recompositions until the
        // view model changes; onMute builds a Mute action from id and name and passes the boolean
        // through.
        val onMute: (String, String, Boolean) -> Unit = remember(vm) { { id, name, accepting -> vm.handleMuteGroupIntent(GroupModerationAction.Mute(id, name), accepting) } }
        val onL = remember(vm) { vm::handleLeaveGroupIntent }
        val onRetry = remember<() -> Unit>(vm) { { vm.reload() } }
        val onBack = remember(navHandler) { navHandler::navigateUp }

        val isNotOwner = role != GroupRole.Owner
        Screen(
            group = group,
            mute = mute,
            canMute = true,
            isNotOwner = isNotOwner,
            canLeaveGroup = canLeaveGroup,
            onMute = onMute,
            onLeave = onL,
            onRetry = onRetry,
            onBack = onBack
        )
    }

    @Composable
    private fun Screen(
        group: TruthGroup?,
        mute: Boolean,
        canMute: Boolean,
        isNotOwner: Boolean,
        canLeaveGroup: Boolean,
        onMute: (String, String, Boolean) -> Unit,
        onLeave: (String) -> Unit,
        onRetry: () -> Unit,
        onBack: () -> Unit,
    ) {
        // A null groupToDisplay leaves nothing to show, so the error view appears and its retry
        // calls vm.reload().
        if (group != null) {
            groupProfileMenu(
                group = group,
                isMuted = mute,
                showShare = canMute,
                showReport = isNotOwner,
                showLeave = canLeaveGroup,
                onMuteGroupIntent = onMute,
                onLeaveGroupIntent = onLeave,
                onDismiss = onBack
            )
        } else {
            StandardGenericError(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                onRetry = onRetry
            )
        }
    }
}
