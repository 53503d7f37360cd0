/*
 * Draws one member row in a group list, with the avatar at the start, the name and handle in the
 * middle, and actions at the end. The entry composable draws nothing when the membership or its
 * account is missing. It works out once per membership and relationship whether the viewer may
 * manage this member, and passes that State to the trailing row. The trailing row shows a remove
 * button, a role chip and a more button, each gated by a flag in GroupMemberRowSettings.
 */
package app.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R as StringIds
import app.formatting.formatAccountHandle
import app.groups.actions.GroupModerationAction as GroupIntent
import app.theme2.AccentPalette
import app.theme.tokens.Palette
import app.theme2.GrayPalette
import app.theme2.themedColor
import app.ui.account.Size40 as AvatarSize
import app.ui.account.avatar as UserAvatar
import app.ui.account.displayNameAndSubtext as UserNameLabel
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupMembership
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.TeltaViaItem

/**
 * The early return at the top exits before any layout, so a null membership, or a membership
 * without an account, leaves the row empty.
 */
@Composable
fun renderGroupMemberRow(
    settings: GroupMemberRowSettings,
    membership: GroupMembership?,
    groupId: String,
    groupRelationship: GroupRelationship,
    onMoreClick: () -> Unit,
    onGroupToggleGroupAdminIntent: (GroupIntent.ToggleAdminRole) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The account is cached and read again only when the membership changes.
    val user = remember(membership) { membership?.account } ?: return

    // Kept as State so the trailing row reads .value itself; it is recomputed only when membership
    // or groupRelationship change, e.g. an Admin viewer looking at an Admin member gets false, but
    // at a plain member gets true when settings.showMoreButton is set.
    val showMoreButton = remember(membership, groupRelationship) {
        // Whether the more button applies, derived from the member's and the viewer's roles.
        derivedStateOf { settings.canManageMember(membership, groupRelationship) }
    }

    // The same 12f goes into the modifier chain and is also passed to TeltaViaItem as its own
    // argument.
    val f2 = 12.dp
    // The trailing slot receives every callback and the user, so its buttons act on this exact
    // membership.
    TeltaViaItem(
        modifier = modifier.padding(vertical = f2),
        startSlot = { renderMemberAvatar(user) },
        content = { renderMemberName(user) },
        trailingSlot = {
            renderMemberRowItem(showMoreButton, settings, onMoreClick, membership, onGroupToggleGroupAdminIntent, groupId, user)
        },
        spacing = f2,
    )
}

@Composable
private fun RowScope.renderMemberRowItem(
    showMoreButton: State<Boolean>,
    settings: GroupMemberRowSettings,
    onMoreClick: () -> Unit,
    membership: GroupMembership?,
    onGroupToggleGroupAdminIntent: (GroupIntent.ToggleAdminRole) -> Unit,
    groupId: String,
    user: TorleTorUser,
) {
    // When the more button will show, the whole trailing row is shifted 16dp to the right.
    val canManageMember = showMoreButton.value
    val plain = Modifier
    val rowModifier = if (canManageMember) plain.offset(x = 16.dp) else plain
    Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // One interaction source is shared by the remove box, the more box and the icon.
        val interactionSource = remember { MutableInteractionSource() }
        // A tap on the 140dp box around the button calls onMoreClick, while the outlined button
        // inside calls onToggle.
        if (settings.showRemoveButton) {
            Box(
                plain.width(140.dp).clickable(interactionSource, null, onClick = onMoreClick),
                contentAlignment = Alignment.TopStart,
            ) {
                val label = stringResource(StringIds.string.remove)
                // Remembered per membership, callback and group id; it sends a ToggleAdminRole
                // intent only when both membership and membership.id are non-null, and does
                // nothing otherwise.
                val onToggle = remember(membership, onGroupToggleGroupAdminIntent, groupId) {
                    {
                        if (membership != null) {
                            val id = membership.id
                            if (id != null) {
                                onGroupToggleGroupAdminIntent.invoke(GroupIntent.ToggleAdminRole(groupId, membership, id))
                            }
                        }
                    }
                }
                OutlinedButton(onClick = onToggle, modifier = plain.padding(horizontal = 16.dp)) { Text(label) }
            }
        }

        // The chip itself draws nothing for roles other than Owner and Admin, so this flag alone
        // does not guarantee a chip.
        if (settings.showUserRole) {
            renderMemberRoleChip(membership)
        }

        // The more box and the icon both call onMoreClick and share the row's interaction source.
        if (showMoreButton.value) {
            // The test tag is group_member_more_ followed by user.acct, so each row's button can
            // be found on its own.
            Box(
                plain.size(48.dp).clickable(interactionSource, null, onClick = onMoreClick).testTag("group_member_more_" + user.acct),
                contentAlignment = Alignment.TopStart,
            ) {
                val tint = Palette.iconTint
                // The icon repeats the box's click handler, so a tap on either one reaches
                // onMoreClick.
                Icon(
                    Icons.Filled.MoreVert,
                    stringResource(StringIds.string.group_member_more),
                    plain.align(Alignment.Center).clickable(interactionSource, null, onClick = onMoreClick),
                    tint,
                )
            }
        }
    }
}

@Composable
private fun renderMemberAvatar(user: TorleTorUser) {
    UserAvatar(user.avatar, AvatarSize)
}

@Composable
private fun renderMemberName(user: TorleTorUser) {
    // Only an explicit true marks the name as verified.
    UserNameLabel(
        displayName = user.getDisplayName(),
        acct = formatAccountHandle(user.acct),
        verified = user.verified == true,
    )
}

// Shows a chip for owners and admins only.
@Composable
private fun renderMemberRoleChip(membership: GroupMembership?) {
    // A null membership also returns here, since a null role matches neither Owner nor Admin;
    // after this check, membership can be used as non-null.
    if (membership?.role != GroupRole.Owner && membership?.role != GroupRole.Admin) {
        return
    }
    val role = membership.role
    // Owners get an accent background and admins a gray one, each passed to themedColor as a pair
    // of palette colors.
    val background = when (role) {
        GroupRole.Owner -> themedColor(AccentPalette.accentLow, AccentPalette.accentHigh)
        else -> themedColor(GrayPalette.gray800, GrayPalette.gray100)
    }

    val textColor = when (role) {
        GroupRole.Owner -> themedColor(GrayPalette.gray50, GrayPalette.gray800)
        else -> themedColor(GrayPalette.gray50, GrayPalette.gray800)
    }

    val labelId: Int
    // Only Owner and Admin get this far, so the else branch always means Owner.
    if (role == GroupRole.Admin) {
        labelId = StringIds.string.group_role_admin
    } else {
        labelId = StringIds.string.group_role_owner
    }

    val label = stringResource(labelId)
    val weight = FontWeight.Medium
    val fontSize = 12.sp
    val shape = RoundedCornerShape(8.dp)
    // The chip is text on a rounded 8dp background, padded 6dp horizontally and 4dp vertically.
    Text(
        label,
        Modifier.background(background, shape).padding(6.dp, 4.dp),
        textColor,
        fontSize,
        fontWeight = weight,
    )
}
