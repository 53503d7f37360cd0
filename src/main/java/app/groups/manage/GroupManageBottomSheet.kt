/*
 * Shows a bottom sheet for managing one group member. Route collects the view model's UI state,
 * picks out the displayed group, the target member's membership and the relationship for that
 * group, and wires navigation back and the ban and admin-toggle intents to view-model handlers.
 * Screen shows a loading state until all three values are present, then the sheet content. It also
 * keeps a local error message, which the content's too-many-admins callback sets and which is
 * shown in a dialog until cleared.
 */
package app.groups.manage

import com.torletor.app.features.discover.LoadingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ComposeConstants
import app.groups.actions.GroupModerationAction as GroupIntent
import locals.LocalNavHandler as LocalNavigator
import app.resources.R
import app.dialog.TruthDialog as AlertDialogs
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

object GroupManageBottomSheet : ComposeConstants() {
    /* ktlint-disable function-naming */

    @Composable
    fun Route(
        viewModel: GroupManageBottomSheetViewModel = hiltViewModel(),
    ) {
        val uiState by viewModel.uiState.collectAsState()
        val navigator = LocalNavigator.current
        val groupToDisplay = uiState.groupToDisplay
        // filterIsInstance drops any group member entries that are not GroupMembership.
        val members = uiState.groupMembers.filterIsInstance<GroupMembership>()
        val relationships = uiState.groupRelationships
        // First membership whose id equals targetMemberId; when none matches this is null, and the
        // sheet keeps showing the loading state.
        val targetMembership =
            uiState.groupMembers.filterIsInstance<GroupMembership>().firstOrNull { it.id == uiState.targetMemberId }
        // Keyed on navigator so the same lambda is reused across recompositions and is rebuilt
        // only when the navigator changes.
        val onNavigateBack: () -> Unit =
            remember(navigator) {
                navigator::navigateUp
            }
        // Keyed on viewModel, as with the admin-toggle handler below, so the lambdas passed down
        // stay stable between recompositions.
        val banUserAction: (GroupIntent.BanUser) -> Unit =
            remember(viewModel) {
                viewModel::handleBanUserIntent
            }
        val toggleAdminRoleAction: (GroupIntent.ToggleAdminRole) -> Unit =
            remember(viewModel) {
                viewModel::handleToggleAdminRoleIntent
            }
        // Null when there is no group yet or the relationships map has no entry for its groupId;
        // either case keeps the loading state.
        val relationship =
            groupToDisplay?.groupId?.let { relationships[it] }
        Screen(
            groupToDisplay = groupToDisplay,
            onToggleAdminRole = toggleAdminRoleAction,
            onBanUserAction = banUserAction,
            groupMembers = members,
            targetMembership = targetMembership,
            groupRelationship = relationship,
            onNavigateBack = onNavigateBack,
        )
    }

    @Composable
    private fun Screen(
        groupToDisplay: TruthGroup?,
        onToggleAdminRole: (GroupIntent.ToggleAdminRole) -> Unit,
        onBanUserAction: (GroupIntent.BanUser) -> Unit,
        groupMembers: List<GroupMembership>,
        targetMembership: GroupMembership?,
        groupRelationship: GroupRelationship?,
        onNavigateBack: () -> Unit,
    ) {
        // Non-null message means the error dialog is showing; its first callback sets this back to
        // null, which removes the dialog.
        var isAdminAccountError by remember { mutableStateOf<String?>(null) }
        isAdminAccountError?.let { message ->
            AlertDialogs.Generic(
                remember { { isAdminAccountError = null } },
                stringResource(R.string.error_title),
                message,
            )
        }
        // Shows a loading state until the group, membership and relationship are all available
        LoadingContainer(groupToDisplay == null || targetMembership == null || groupRelationship == null) {
            // Each intent callback casts to its expected subtype and forwards only on a match; any
            // other intent is ignored.
            BottomSheetContent(
                membership = targetMembership,
                members = groupMembers,
                relationship = groupRelationship,
                onDismiss = onNavigateBack,
                onToggleAdminRoleIntent = { (it as? GroupIntent.ToggleAdminRole)?.let(onToggleAdminRole) },
                onBanGroupUserIntent = { (it as? GroupIntent.BanUser)?.let(onBanUserAction) },
                onShowTooManyAdminsDialog = remember { { message: String -> isAdminAccountError = message } },
            )
        }
    }
}
