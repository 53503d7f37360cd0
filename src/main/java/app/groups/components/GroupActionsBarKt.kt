/*
 * Shows the row of actions on a group's profile, choosing buttons from the viewer's relationship
 * to the group and the group's visibility. The code only lays out the row: each button passes the
 * group id or group to a callback supplied by the caller, or navigates through the NavHandler, so
 * the caller owns every state change. Being blocked overrides everything else and shows one
 * disabled button. Otherwise the row shows, in order, the notifications toggle (members only), the
 * overflow menu and then one main action.
 */
package app.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import buttons.ErrorButtonStyle
import buttons.PrimaryStyle
import buttons.SmallButton
import buttons.TertiaryButtonStyle
import buttons.iconButtonColors
import androidx.compose.material.Button
import androidx.compose.ui.platform.testTag
import theme.buttonShape
import app.navigation.routes.GroupsGraph
import app.navhost.NavHandler
import resources.R

/**
 * This is an extension on ColumnScope, so it can only be placed inside a Column. It keeps no state
 * of its own, so the buttons follow whatever relationship and group are passed on each
 * recomposition.
 */
@Composable
fun ColumnScope.GroupActionsBar(
    relationship: GroupRelationship,
    group: TruthGroup,
    navHandler: NavHandler,
    onTurnOffNotificationsGroupIntent: (String) -> Unit,
    onTurnOnNotificationsGroupIntent: (String, Boolean) -> Unit,
    onJoinGroupIntent: (String) -> Unit,
    onLeaveGroupIntent: (String) -> Unit,
    onManageGroupIntent: (TruthGroup) -> Unit
) {
    // isMember is read once and controls both the notifications toggle and the leave branch below.
    val isMember = relationship.isMember

    VerticalSpacer(12.dp)

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // blockedBy takes priority over every other flag. A blocked viewer gets only a disabled
        // button with an empty click handler, with no menu and no join action.
        if (relationship.blockedBy) {
            SmallButton(text = stringResource(R.string.blocked), buttonStyle = ErrorButtonStyle, enabled = false, onClick = {})
        } else {
            if (isMember) {
                // notifying is compared with true, so null is treated as off: the icon shows off,
                // and a tap turns notifications on.
                val notificationIcon = if (relationship.notifying == true) R.drawable.ic_notifications_on else R.drawable.ic_notifications_off
                Button(
                    modifier = Modifier.size(32.dp).testTag("group_profile_notifications"),
                    enabled = true,
                    shape = buttonShape(),
                    colors = iconButtonColors(),
                    elevation = TertiaryButtonStyle.elevation(),
                    border = TertiaryButtonStyle.border(),
                    contentPadding = PaddingValues(),
                    onClick = {
                        // Notifications on: turn them off; otherwise turn them on
                        if (relationship.notifying == true) {
                            onTurnOffNotificationsGroupIntent(group.groupId)
                        } else {
                            // This button always passes false as the second argument.
                            onTurnOnNotificationsGroupIntent(group.groupId, false)
                        }
                    }
                ) {
                    Icon(painterResource(notificationIcon), contentDescription = null, modifier = Modifier.size(20.dp))
                }
            }

            // Every viewer who is not blocked sees the overflow button, whether or not they are a
            // member.
            Button(
                modifier = Modifier.size(32.dp).testTag("group_profile_more"),
                enabled = true,
                shape = buttonShape(),
                colors = iconButtonColors(),
                elevation = TertiaryButtonStyle.elevation(),
                border = TertiaryButtonStyle.border(),
                contentPadding = PaddingValues(),
                onClick = {
                    navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileBottomSheetsMenu.GroupProfileBottomSheetsMenuRoute, null)
                }
            ) {
                Icon(painterResource(R.drawable.ic_more), contentDescription = null, modifier = Modifier.size(20.dp))
            }

            when {
                // Branch order matters. If an owner or admin is also a member, checking the role
                // first gives them Manage rather than Leave. Roles are compared by identity (===).
                relationship.role === GroupRole.Owner || relationship.role === GroupRole.Admin -> {
                    SmallButton(text = stringResource(R.string.manage_group), buttonStyle = TertiaryButtonStyle, modifier = Modifier.testTag("group_profile_manage"), onClick = { onManageGroupIntent(group) })
                }
                isMember -> {
                    SmallButton(text = stringResource(R.string.leave_group), buttonStyle = TertiaryButtonStyle, modifier = Modifier.testTag("group_profile_leave"), onClick = { onLeaveGroupIntent(group.groupId) })
                }
                // A pending request appears as a tappable button that opens the pending-request
                // screen with the group's id and display name.
                relationship.requested -> {
                    SmallButton(
                        text = stringResource(R.string.requested),
                        buttonStyle = TertiaryButtonStyle,
                        modifier = Modifier.testTag("group_profile_pending"),
                        onClick = {
                            navHandler.navigate(GroupsGraph.GroupRequestPending.GroupRequestPendingRoute(group.groupId, group.displayName), null)
                        }
                    )
                }
                else -> {
                    // Only non-members with no pending request reach this branch. Both labels call
                    // the same join callback, so the handler decides whether the action is a join
                    // or a request.
                    when (group.groupVisibility) {
                        GroupVisibility.Everyone -> {
                            SmallButton(text = stringResource(R.string.join_group), buttonStyle = PrimaryStyle, modifier = Modifier.testTag("group_profile_join"), onClick = { onJoinGroupIntent(group.groupId) })
                        }
                        // Any visibility not listed here falls to the empty branch, and no join
                        // action is shown.
                        GroupVisibility.MembersOnly, GroupVisibility.EveryoneApprovalRequired -> {
                            SmallButton(text = stringResource(R.string.request_to_join), buttonStyle = PrimaryStyle, modifier = Modifier.testTag("group_profile_join"), onClick = { onJoinGroupIntent(group.groupId) })
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
