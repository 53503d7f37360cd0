/*
 * Renders a single row of group metadata: an optional role badge, a public/private visibility
 * label, a stack of member avatars and a pluralised member count. The overload that takes a
 * TruthGroup only pulls the member count, visibility, role and avatar strings out of its arguments
 * and hands them to the overload that takes plain values, which does all the drawing. Either text
 * can be clickable, depending on which callbacks are passed.
 */
package app.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalPolice
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.account.AvatarSize
import app.avatar.AvatarStack
import app.format.formatNumber as formatCount
import app.common.theme.BrandColors
import app.common.theme.GrayColors
import app.theme2.metadataSmall
import app.theme2.secondaryText
import app.theme2.AppTheme
import app.theme2.themedColor
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup

/**
 * Maps each user to its avatar string and collects them into a set, so two users with the same
 * avatar string yield one entry. A null relationship passes a null role, which shows no badge.
 */
@Composable
fun GroupDetailsBar(
    group: TruthGroup,
    relationship: GroupRelationship?,
    modifier: Modifier = Modifier,
    memberAvatarsUris: Set<TorleTorUser> = emptySet(),
    showUnreadDot: Boolean = false,
    onClick: (() -> Unit)? = null,
    onDismissButtonClick: (() -> Unit)? = null
) {
    GroupDetailsBar(
        group.membersCount,
        memberAvatarsUris.map { it.avatar }.toSet(),
        group.visibility,
        relationship?.role,
        modifier,
        showUnreadDot,
        onClick,
        onDismissButtonClick
    )
}

@Composable
fun GroupDetailsBar(
    memberCount: Int,
    memberAvatarsUris: Set<String>,
    groupVisibility: GroupVisibility,
    role: GroupRole?,
    modifier: Modifier = Modifier,
    showUnreadDot: Boolean = false,
    onClick: (() -> Unit)? = null,
    onDismissButtonClick: (() -> Unit)? = null
) {
    // Matches all four visibility values. Unknown is grouped with MembersOnly, so an unrecognised
    // visibility reads as private; EveryoneApprovalRequired still shows the public label.
    val visibilityText = when (groupVisibility) {
        GroupVisibility.Everyone, GroupVisibility.EveryoneApprovalRequired ->
            stringResource(R.string.group_visibility_public)
        GroupVisibility.Unknown, GroupVisibility.MembersOnly ->
            stringResource(R.string.group_visibility_private)
    }
    // Both texts are always clipped to CircleShape, and clickable is added after the clip so its
    // ripple stays inside the shape. Without a callback the text gets the clip but is not
    // clickable.
    val visibilityModifier = onClick?.let { click ->
        Modifier.clip(CircleShape).clickable { click() }
    } ?: Modifier.clip(CircleShape)
    // The member-count text takes onDismissButtonClick, not onClick, so the two texts respond to
    // different callbacks.
    val membersModifier = onDismissButtonClick?.let { click ->
        Modifier.clip(CircleShape).clickable { click() }
    } ?: Modifier.clip(CircleShape)
    // The caller's modifier places the bar (the card centres it in its column).
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // User, None and null all map to an empty string, which is the signal the check below uses
        // to leave the badge out.
        val roleText = when (role) {
            GroupRole.Owner -> stringResource(R.string.group_role_owner)
            GroupRole.Admin -> stringResource(R.string.group_role_admin)
            GroupRole.User, GroupRole.None, null -> ""
        }
        // The icon and the label share this one colour, so the whole badge follows the light or
        // dark theme together.
        val roleColor = themedColor(BrandColors.light, BrandColors.dark)
        // The role badge is only shown for owners and admins.
        if (roleText.isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.LocalPolice,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp).align(Alignment.CenterVertically),
                tint = roleColor
            )
            Text(text = roleText, color = roleColor, style = MaterialTheme.typography.metadataSmall)
        }
        // The tint here is always GrayColors.dark, while the visibility text next to it switches
        // between light and dark through themedColor.
        Icon(
            painter = painterResource(R.drawable.ic_visibility),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, end = 4.dp).align(Alignment.CenterVertically),
            tint = GrayColors.dark
        )
        Text(
            text = visibilityText,
            modifier = visibilityModifier,
            style = AppTheme.typography.metadataSmall,
            color = themedColor(GrayColors.light, GrayColors.dark)
        )
        AvatarStack(
            memberAvatarsUris,
            Modifier.padding(start = 12.dp, end = 4.dp),
            AvatarSize.Small,
            false,
            showUnreadDot
        )
        // The plural form is chosen from the raw memberCount, while the text shows the formatted
        // number. For example, a count of 1 selects the singular form.
        Text(
            text = pluralStringResource(
                R.plurals.group_members,
                memberCount,
                formatCount(memberCount, LocalContext.current, false)
            ),
            modifier = membersModifier,
            style = AppTheme.typography.metadataSmall,
            color = AppTheme.colors.secondaryText
        )
    }
}
