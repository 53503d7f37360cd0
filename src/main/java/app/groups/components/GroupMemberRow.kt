package app.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.formatting.formatAccountHandle
import app.groups.actions.GroupModerationAction
import app.theme2.GrayPalette
import app.theme2.themedColor
import app.ui.account.Size40
import app.ui.account.avatar
import app.ui.account.displayNameAndSubtext
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.TeltaViaItem

/**
 * One member of a group's list (the composable that GroupMemberRowKt.renderGroupMemberRow holds in
 * compiled form): avatar and name, then, as [settings] allow, the remove button (which sends the
 * admin toggle), the member's role chip and the more button (which opens the member's actions).
 * A membership without an account draws nothing.
 */
@Composable
fun GroupMemberRow(
    settings: GroupMemberRowSettings,
    groupMember: GroupMembership?,
    groupId: String,
    relationship: GroupRelationship,
    onShowActions: () -> Unit,
    intentHandler: (GroupModerationAction.ToggleAdminRole) -> Unit,
    modifier: Modifier = Modifier,
) {
    val user = groupMember?.account ?: return
    // Whether the more button applies, from the member's and the viewer's roles.
    val showMoreButton = remember(groupMember, relationship) {
        derivedStateOf { settings.canManageMember(groupMember, relationship) }
    }
    TeltaViaItem(
        modifier = modifier.padding(vertical = 12.dp),
        startSlot = { avatar(avatarModel = user.avatar, sizeDp = Size40) },
        content = {
            displayNameAndSubtext(
                displayName = user.getDisplayName(),
                acct = formatAccountHandle(user.acct),
                verified = user.verified ?: false,
            )
        },
        spacing = 12.dp,
        trailingSlot = {
            if (settings.showRemoveButton) {
                OutlinedButton(onClick = {
                    val id = groupMember.id
                    if (id != null) intentHandler(GroupModerationAction.ToggleAdminRole(groupId, groupMember, id))
                }) { Text(stringResource(R.string.remove)) }
            }
            if (settings.showUserRole) MemberRoleChip(groupMember)
            if (showMoreButton.value) {
                Box(
                    Modifier.size(48.dp).clickable(onClick = onShowActions).testTag("group_member_more_" + user.acct),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.MoreVert, stringResource(R.string.group_member_more))
                }
            }
        },
    )
}

/** A chip for owners and admins only. */
@Composable
private fun MemberRoleChip(membership: GroupMembership) {
    val label = when (membership.role) {
        GroupRole.Owner -> R.string.group_role_owner
        GroupRole.Admin -> R.string.group_role_admin
        else -> return
    }
    Text(
        stringResource(label),
        Modifier.background(themedColor(GrayPalette.gray100, GrayPalette.gray800), RoundedCornerShape(8.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        fontSize = 12.sp,
    )
}
