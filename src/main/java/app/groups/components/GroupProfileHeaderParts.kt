package app.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph
import app.theme2.GrayPalette
import app.theme2.themedColor
import app.ui.account.Dimension
import app.ui.account.Size24Dp
import app.ui.account.avatar
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import resources.R

/** A group's avatar in its profile's header; [onClick] opens it, none for a deleted group. */
@Composable
fun groupAvatarContent(
    modifier: Modifier,
    avatarStatic: String?,
    size: Dimension,
    onClick: (() -> Unit)? = null,
) {
    GroupAvatar(avatarStatic, modifier.testTag("group_profile_avatar"), onClick, size)
}

/**
 * The line under a group's name: its visibility (which opens [onShowVisibilityBottomSheet]) and its
 * member count (which opens the members, through [onMemberLabelClicked] when not null). With
 * [showDetailsBar], the avatars of [displayedGroupMembersAccounts] lead the count.
 */
@Composable
fun GroupDetailsBarForGroup(
    group: TruthGroup,
    relationship: GroupRelationship,
    displayedGroupMembersAccounts: Set<TorleTorUser>,
    showDetailsBar: Boolean,
    onShowVisibilityBottomSheet: () -> Unit,
    onMemberLabelClicked: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val color = themedColor(GrayPalette.gray200, GrayPalette.gray300)
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
        val visibility = if (group.groupVisibility == GroupVisibility.MembersOnly) {
            stringResource(R.string.Groups_PrivateGroup)
        } else {
            stringResource(R.string.Groups_PublicGroup)
        }
        Text(visibility, Modifier.clickable(onClick = onShowVisibilityBottomSheet), color = color)
        Text("·", color = color)
        if (showDetailsBar && relationship.isMember) {
            displayedGroupMembersAccounts.take(3).forEach { account -> avatar(account.avatar, Size24Dp.Size24) }
        }
        val members = stringResource(R.string.groups_members, group.memberCount)
        Text(
            members,
            (if (onMemberLabelClicked != null) Modifier.clickable(onClick = onMemberLabelClicked) else Modifier).testTag("group_profile_members"),
            color = color,
        )
    }
}

/**
 * The buttons under a group's description: manage (its owner), leave (a member), the pending
 * request (a requester) or join; a member's notifications bell; and the group's menu.
 */
@Composable
fun groupActionsBarContent(
    relationship: GroupRelationship,
    group: TruthGroup,
    navHandler: NavHandler,
    onTurnOffNotificationsGroupIntent: (TruthGroup) -> Unit,
    onTurnOnNotificationsGroupIntent: (GroupRelationship, Boolean) -> Unit,
    onJoinGroupIntent: (TruthGroup) -> Unit,
    onLeaveGroupIntent: (TruthGroup) -> Unit,
    onManageGroupIntent: (TruthGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        when {
            // The owner manages the group (its details, deletion) instead of leaving it.
            relationship.role == GroupRole.Owner -> OutlinedButton(
                onClick = { onManageGroupIntent(group) },
                modifier = Modifier.testTag("group_profile_manage"),
            ) { Text(stringResource(R.string.group_profile_manage)) }
            relationship.isMember -> OutlinedButton(
                onClick = { onLeaveGroupIntent(group) },
                modifier = Modifier.testTag("group_profile_leave"),
            ) { Text(stringResource(R.string.groups_leave)) }
            // A pending request opens the sheet that withdraws it.
            relationship.requested -> OutlinedButton(
                onClick = { navHandler.navigate(GroupsGraph.GroupRequestPending.GroupRequestPendingRoute(group.groupId, group.displayName), null) },
                modifier = Modifier.testTag("group_profile_pending"),
            ) { Text(stringResource(R.string.groups_pending)) }
            relationship.blockedBy -> {}
            else -> Button(
                onClick = { onJoinGroupIntent(group) },
                modifier = Modifier.testTag("group_profile_join"),
            ) { Text(stringResource(if (group.locked == true) R.string.groups_request else R.string.groups_join)) }
        }
        if (relationship.isMember) {
            val notifying = relationship.notifying == true
            IconButton(
                onClick = { if (notifying) onTurnOffNotificationsGroupIntent(group) else onTurnOnNotificationsGroupIntent(relationship, false) },
                modifier = Modifier.testTag("group_profile_notifications"),
            ) {
                Icon(
                    if (notifying) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
                    contentDescription = stringResource(if (notifying) R.string.group_notifications_on else R.string.group_notifications_off),
                )
            }
        }
        // The group's menu: mute or unmute, leave, share.
        OutlinedButton(
            onClick = { navHandler.navigate(GroupsGraph.GroupProfile.GroupProfileBottomSheetsMenu.GroupProfileBottomSheetsMenuRoute, null) },
            modifier = Modifier.testTag("group_profile_more"),
        ) { Text(stringResource(R.string.group_profile_more)) }
    }
}
