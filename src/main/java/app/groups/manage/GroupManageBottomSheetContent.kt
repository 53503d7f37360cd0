package app.groups.manage

import app.formatting.formatAccountHandle
import androidx.compose.material.icons.outlined.Block
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddModerator
import androidx.compose.material.icons.outlined.RemoveModerator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import app.R
import locals.LocalAppInstanceManager as LocalAppConfig
import app.groups.actions.GroupModerationAction
import app.ui.header.SheetHeader
import app.ui.list.ActionListItem
import app.ui.sheet.BottomSheetItemLayout
import androidx.compose.material.Text
import app.theme2.StatusPalette.error as DangerColor

/**
 * Renders the bottom sheet content for group member management and actions.
 *
 * Layout:
 * - Header: the member's handle
 * - Role/Admin item (owners only):
 *   - Add to / remove from admins (depending on the member's current role)
 * - Ban item (shown whenever a member is selected)
 *
 * Dispatches intents to the manage members presenter:
 * - onToggleAdminRoleIntent - changes the member's role to/from Admin (owners only)
 * - onBanGroupUserIntent - bans the user from the group
 * - onShowTooManyAdminsDialog - shows the admin limit message instead of promoting
 * - onDismiss - closes the bottom sheet (called after an action)
 *
 * @param modifier Modifier for the bottom sheet layout
 * @param membership Target GroupMembership to manage actions for (nullable)
 * @param members All group members, used to count admins
 * @param relationship Group relationship with ownership/role info (nullable)
 * @param onDismiss Callback to close bottom sheet (called after action effect)
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    membership: GroupMembership?,
    members: List<GroupMembership>,
    relationship: GroupRelationship?,
    onDismiss: () -> Unit,
    onToggleAdminRoleIntent: (GroupModerationAction) -> Unit,
    onBanGroupUserIntent: (GroupModerationAction) -> Unit,
    onShowTooManyAdminsDialog: (String) -> Unit,
) {
    val appConfig = LocalAppConfig.current
    // Read once when this call first composes and reused on recomposition, so a config change
    // while the sheet is open does not alter the limit.
    val maxAdmins = remember { appConfig.getGroupsMaxOwned() }
    // The limit is formatted into the message here because the click handlers run outside
    // composition and cannot read string resources. With a limit of 5, the shown text carries 5.
    val tooManyAdminsMessage = stringResource(R.string.group_too_many_admins).format(maxAdmins)

    BottomSheetItemLayout(
        modifier = modifier,
        title = {
            val handle = membership?.account?.username?.let(::formatAccountHandle).orEmpty()
            SheetHeader(stringResource(R.string.group_manage_member_title), handle)
        },
        onDismiss = onDismiss,
    ) {
        membershipActionItem(
            membership = membership,
            relationship = relationship,
            members = members,
            onShowTooManyAdminsDialog = onShowTooManyAdminsDialog,
            tooManyAdminsMessage = tooManyAdminsMessage,
            onToggleAdminRoleIntent = onToggleAdminRoleIntent,
            onDismiss = onDismiss,
            onBanGroupUserIntent = onBanGroupUserIntent,
            maxAdmins = maxAdmins,
        )
    }
}

@Composable
private fun ColumnScope.membershipActionItem(
    membership: GroupMembership?,
    relationship: GroupRelationship?,
    members: List<GroupMembership>,
    onShowTooManyAdminsDialog: (String) -> Unit,
    tooManyAdminsMessage: String,
    onToggleAdminRoleIntent: (GroupModerationAction) -> Unit,
    onDismiss: () -> Unit,
    onBanGroupUserIntent: (GroupModerationAction) -> Unit,
    maxAdmins: Int,
) {
    // With no membership, only this placeholder shows, and every action item stays hidden.
    if (membership == null) {
        Text(
            stringResource(R.string.group_member_unavailable),
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
    }
    // Animates the actions in or out when the membership switches between null and present.
    AnimatedVisibility(
        visible = membership != null,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        roleAdminSection(
            relationship = relationship,
            membership = membership,
            members = members,
            onShowTooManyAdminsDialog = onShowTooManyAdminsDialog,
            tooManyAdminsMessage = tooManyAdminsMessage,
            onToggleAdminRoleIntent = onToggleAdminRoleIntent,
            onDismiss = onDismiss,
            onBanGroupUserIntent = onBanGroupUserIntent,
            maxAdmins = maxAdmins,
        )
    }
}

/**
 * Admin toggle (owners only) followed by the ban action.
 */
@Composable
private fun roleAdminSection(
    relationship: GroupRelationship?,
    membership: GroupMembership?,
    members: List<GroupMembership>,
    onShowTooManyAdminsDialog: (String) -> Unit,
    tooManyAdminsMessage: String,
    onToggleAdminRoleIntent: (GroupModerationAction) -> Unit,
    onDismiss: () -> Unit,
    onBanGroupUserIntent: (GroupModerationAction) -> Unit,
    maxAdmins: Int,
) {
    Column {
        // Only the group owner sees the admin toggle.
        if (relationship?.role == GroupRole.Owner) {
            // Keyed on the member's role so the label flips after a role change. Any role other
            // than Admin, including null, offers "add".
            val titleRes = remember(membership?.role) {
                if (membership?.role == GroupRole.Admin) R.string.group_remove_admin else R.string.group_add_admin
            }
            val icon = remember(membership?.role) {
                if (membership?.role == GroupRole.Admin) Icons.Outlined.RemoveModerator else Icons.Outlined.AddModerator
            }
            ActionListItem(
                text = stringResource(titleRes),
                icon = icon,
                onClick = {
                    handleToggleAdminRole(
                        membership, members, maxAdmins, onToggleAdminRoleIntent,
                        onDismiss, onShowTooManyAdminsDialog, tooManyAdminsMessage, relationship
                    )
                },
            )
        }
        // The ban item shows for every viewer role, not just owners.
        ActionListItem(
            text = stringResource(R.string.group_ban_member),
            icon = Icons.Outlined.Block,
            tint = DangerColor,
            onClick = { banUserIfAllowed(membership, relationship, onBanGroupUserIntent, onDismiss) },
        )
    }
}

private fun handleToggleAdminRole(
    membership: GroupMembership?,
    members: List<GroupMembership>,
    maxAdmins: Int,
    onToggleAdminRoleIntent: (GroupModerationAction) -> Unit,
    onDismiss: () -> Unit,
    onShowTooManyAdminsDialog: (String) -> Unit,
    tooManyAdminsMessage: String,
    relationship: GroupRelationship?,
) {
    // Only a User-role member counts as a promotion. Demoting an Admin never hits the limit check.
    val isMembershipUser = membership?.role == GroupRole.User
    // Only Admin-role entries count, so the owner is not counted. With maxAdmins 3 and three
    // admins listed, promoting a User shows the dialog, while demoting one of them goes through.
    val currentAdminCount = members.count { it.role == GroupRole.Admin }


    // Uses >= because a promotion would add one more admin.
    if (isMembershipUser && currentAdminCount >= maxAdmins) {
        // Promoting this member would exceed the admin limit
        // The sheet stays open: it hosts the dialog that shows the limit message.
        onShowTooManyAdminsDialog(tooManyAdminsMessage)
    } else {

        val membershipId = membership?.id
        // Sends no intent when the membership or its id is missing, but the sheet still closes.
        if (membership != null && membershipId != null) {

                onToggleAdminRoleIntent(
                    GroupModerationAction.ToggleAdminRole(relationship!!.id, membership, membershipId)
                )


        }
        onDismiss()
    }
}

private fun banUserIfAllowed(
    membership: GroupMembership?,
    relationship: GroupRelationship?,
    onBanGroupUserIntent: (GroupModerationAction.BanUser) -> Unit,
    onDismiss: () -> Unit
) {
    // Needs a membership, a relationship and an account. Otherwise nothing is sent and the sheet
    // stays open.
    if (membership != null && relationship != null) {
        val user = membership.account
        if (user != null) {
            onBanGroupUserIntent(
                GroupModerationAction.BanUser(
                    groupId = relationship.id,
                    accountId = user.id,
                    acct = user.username
                )
            )
            // Closes only once the ban intent has been sent, unlike the admin toggle, which closes
            // whenever it is under the admin limit.
            onDismiss()
        }
    }
}
