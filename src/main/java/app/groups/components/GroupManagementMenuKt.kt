/*
 * Builds a management menu for one group as four tappable rows, each showing an icon and a label
 * and opening a different screen for that group. GroupManagementMenu fixes the order of the rows,
 * resolves their labels through StringResources and gives each row a click lambda that sends the
 * groupId to the navigation handler. ManageGroupMenuItem lays out a single row. Its enabled flag
 * only adds an unread indicator after the label and never blocks clicks.
 */
package app.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.routes.GroupsGraph
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.mediumTextStyle
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.outlined.Delete
import app.ui.basic.UnreadIndicator
import locals.LocalNavHandler
import app.R

/**
 * The rows appear in the order they are called here, and every row gets the same contentPadding.
 * The enabled argument defaults to false and reaches only the third row.
 */
@Composable
fun GroupManagementMenu(contentPadding: PaddingValues, groupId: String, enabled: Boolean = false) {
    // This handler is read once from the composition local and captured by all four click lambdas.
    // Every navigate call passes the route with groupId and null as its second argument.
    val navHandler = LocalNavHandler.current
    val stringLeaveGroup = stringResource(StringResources.group_leave_group)
    val iconLogOut = Icons.AutoMirrored.Outlined.ExitToApp
    // The first row opens GroupManageMembershipRoute, and its label comes from
    // R.string.manage_group_membership.
    ManageGroupMenuItem(
        onClick = {
            navHandler.navigate(GroupsGraph.GroupManage.GroupManageMembership.GroupManageMembershipRoute(groupId), null)

        },
        contentPadding = contentPadding,
        icon = iconLogOut,
        label = stringLeaveGroup
    )

    val stringInviteMember = stringResource(StringResources.group_invite_member)
    val iconshield = Icons.Outlined.Shield
    ManageGroupMenuItem(
        onClick = {
            navHandler.navigate(GroupsGraph.GroupManage.GroupAdmins.GroupAdminsRoute(groupId), null)

        },
        contentPadding = contentPadding,
        icon = iconshield,
        label = stringInviteMember
    )

    val stringJoinRequest = stringResource(StringResources.group_join_request)
    val iconGroups = Icons.Outlined.Groups
    // This is the only row that forwards enabled. So with enabled = true, the unread dot appears
    // beside this label alone.
    ManageGroupMenuItem(
        onClick = {
            navHandler.navigate(GroupsGraph.GroupManage.GroupAdminMembers.GroupAdminMembersRoute(groupId), null)

        },
        contentPadding = contentPadding,
        icon = iconGroups,
        label = stringJoinRequest,
        enabled = enabled
    )

    val stringDeleteGroup = stringResource(StringResources.group_delete_group)
    val iconTrash = Icons.Outlined.Delete
    // The last row opens GroupDraleRioRoute, and its label comes from
    // R.string.manage_group_banned.
    ManageGroupMenuItem(
        onClick = {
            navHandler.navigate(GroupsGraph.GroupManage.GroupDraleRio.GroupDraleRioRoute(groupId), null)

        },
        contentPadding = contentPadding,
        icon = iconTrash,
        label = stringDeleteGroup
    )
}

/**
 * The secondary default is resolved from a string resource at each call. No caller overrides it,
 * so all four icons share one content description.
 */
@Composable
private fun ManageGroupMenuItem(onClick: () -> Unit,
    contentPadding: PaddingValues,
    icon: ImageVector,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    secondary: String = stringResource(StringResources.menu_item_icon_description)
): kotlin.Unit {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding
    ) {
        // The row lays out from the leading edge: a 24dp icon, a 16dp gap, the label, then an
        // optional 4dp gap and indicator, and finally a 12dp trailing space.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The secondary text serves as the icon's content description
            Icon(
                painter = rememberVectorPainter(icon),
                contentDescription = secondary,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.themedColor(StatusPalette.warning, StatusPalette.error),
            )
            Spacer(modifier = Modifier.width(16.dp))
            val typeStyleMediumDefault = MaterialTheme.typography.mediumTextStyle
            Text(
                text = label,
                modifier = modifier,
                color = AppTheme.themedColor(GrayPalette.gray50, GrayPalette.gray800),
                style = typeStyleMediumDefault,
            )
            // For example, with enabled = true the row gains 4dp plus the indicator's width after
            // the label. With false, nothing is inserted.
            if (enabled) {
                Spacer(modifier = Modifier.width(4.dp))
                UnreadIndicator()
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

/** The labels of the management menu, by the destination each item opens. */
private object StringResources {
    /**
     * Each getter returns the Int resource id that stringResource resolves when the menu composes.
     */
    val group_leave_group: Int get() = R.string.manage_group_membership
    val group_invite_member: Int get() = R.string.manage_group_admins
    val group_join_request: Int get() = R.string.manage_group_members
    val group_delete_group: Int get() = R.string.manage_group_banned
    val menu_item_icon_description: Int get() = R.string.manage_group_menu_item
}
