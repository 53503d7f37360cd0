/*
 * Draws one group row: an avatar, the group name, an optional line with visibility and member
 * count, and one small button at the end. The button state comes from the group's deletion time,
 * the viewer's relationship and the group's visibility, and is cached. That single state then
 * picks the button style, the label and, through dispatchButtonAction, which caller callback a tap
 * fires. The join and leave callbacks receive only the group id, while the cancel and manage
 * callbacks receive the whole group.
 */
package com.torletor.app.features.groups.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.account.Size40Dp
import app.ui.account.avatarWithBorder
import buttons.ButtonStyle
import buttons.DestructiveButtonStyle
import buttons.PrimaryStyle
import buttons.SecondaryStyle
import buttons.SmallButton
import util.themedColor
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import errors.ByteFormatter
import app.groups.components.GroupVisibilityIcon
import app.version.StringResources
import app.theme2.AppTheme
import app.theme2.GrayPalette
import app.theme2.subtitleColor
import app.theme2.subtitleStyle
import app.theme2.titleStyle

/**
 * A null relationship skips every relationship check, so a group that is not deleted shows REQUEST
 * when it is MembersOnly and JOIN otherwise.
 */
@Composable
fun GroupRow(
    group: TruthGroup,
    relationship: GroupRelationship?,
    onJoinGroup: (String) -> Unit,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    val visibility = group.groupVisibility
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        avatarWithBorder(
            avatarUrl = group.avatarStatic,
            size = Size40Dp.Size40
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Weight 1 gives the text column all width left after the avatar, spacers and button,
        // which keeps the button at the row's end.
        Column(modifier = Modifier.weight(1.0f)) {
            Text(
                text = group.displayName,
                style = AppTheme.typography.titleStyle,
                color = themedColor(GrayPalette.gray50, GrayPalette.gray800)
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // For any other visibility the inner Row stays empty, so only the name shows under
                // the avatar.
                if (visibility == GroupVisibility.Everyone || visibility == GroupVisibility.MembersOnly) {
                    GroupVisibilityIcon(group.groupVisibility, AppTheme.colors.subtitleColor)
                    Spacer(modifier = Modifier.width(4.dp))
                    // memberCount picks the plural form and is also passed, formatted by
                    // ByteFormatter with a false flag, as the second format argument after the
                    // visibility's name.
                    Text(
                        text = pluralStringResource(
                            StringResources.groupVisibilityMembers,
                            group.memberCount,
                            stringResource(visibility.nameResId),
                            ByteFormatter.format(group.memberCount, LocalContext.current, false)
                        ),
                        style = AppTheme.typography.subtitleStyle,
                        color = AppTheme.colors.subtitleColor
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // Deleted and banned states take precedence over the membership role.
        val action = remember(relationship, group.deletedAt, visibility) {
            // Cached on relationship, deletion time and visibility, so a change to any reruns this. Owner
            // or Admin wins over isMember, and requested counts only for non-members.
            when {
                // Example: a MembersOnly group with role Owner, isMember true and deletedAt null
                // gives MANAGE, and the same relationship on a deleted group gives DELETED.
                group.deletedAt != null -> GroupButtonAction.DELETED
                relationship?.blockedBy == true -> GroupButtonAction.BANNED
                relationship?.role == GroupRole.Owner || relationship?.role == GroupRole.Admin -> GroupButtonAction.MANAGE
                relationship?.isMember == true -> GroupButtonAction.LEAVE
                relationship?.requested == true -> GroupButtonAction.PENDING
                // REQUEST is reached only when no relationship flag matched, and a tap on it fires
                // the same onJoinGroup callback as JOIN.
                visibility == GroupVisibility.MembersOnly -> GroupButtonAction.REQUEST
                else -> GroupButtonAction.JOIN
            }
        }

        // Each when over GroupButtonAction has no else branch. A new constant must get a branch
        // here, in the label mapping and in dispatchButtonAction before this compiles.
        val style: ButtonStyle = remember(action) {
            when (action) {
                GroupButtonAction.JOIN, GroupButtonAction.REQUEST -> PrimaryStyle
                GroupButtonAction.LEAVE, GroupButtonAction.PENDING, GroupButtonAction.MANAGE -> SecondaryStyle
                GroupButtonAction.BANNED, GroupButtonAction.DELETED -> DestructiveButtonStyle
            }
        }

        // Only the resource id is cached. stringResource still resolves the text on every
        // composition.
        val label: String = stringResource(
            remember(action) {
                when (action) {
                    GroupButtonAction.JOIN -> StringResources.join
                    GroupButtonAction.REQUEST -> StringResources.request
                    GroupButtonAction.LEAVE -> StringResources.leave
                    GroupButtonAction.PENDING -> StringResources.pending
                    GroupButtonAction.MANAGE -> StringResources.manage
                    GroupButtonAction.BANNED -> StringResources.banned
                    GroupButtonAction.DELETED -> StringResources.deleted
                }
            }
        )

        SmallButton(
            text = label,
            style = style
        ) {
            // The click lambda uses the action from the current composition, so it matches the
            // style and label that are shown.
            dispatchButtonAction(action, onJoinGroup, group, onLeaveGroup, onCancelMembershipRequest, onManageGroup)
        }
    }
}

/**
 * Turns the chosen action into one callback call. JOIN and LEAVE pass the group id, while PENDING
 * and MANAGE pass the whole TruthGroup.
 */
private fun dispatchButtonAction(
    action: GroupButtonAction,
    onJoinGroup: (String) -> Unit,
    group: TruthGroup,
    onLeaveGroup: (String) -> Unit,
    onCancelMembershipRequest: (TruthGroup) -> Unit,
    onManageGroup: (TruthGroup) -> Unit
) {
    when (action) {
        GroupButtonAction.JOIN, GroupButtonAction.REQUEST -> onJoinGroup(group.groupId)
        GroupButtonAction.LEAVE -> onLeaveGroup(group.groupId)
        GroupButtonAction.PENDING -> onCancelMembershipRequest(group)
        GroupButtonAction.MANAGE -> onManageGroup(group)
        // BANNED and DELETED still render a clickable button, but a tap on it does nothing.
        GroupButtonAction.BANNED, GroupButtonAction.DELETED -> Unit
    }
}
