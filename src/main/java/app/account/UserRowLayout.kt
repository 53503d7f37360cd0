/*
 * Renders account rows made of an avatar, a display name with a formatted handle and badges, and a
 * trailing toggle whose meaning depends on the kind of row. The public block, follow and mute
 * wrappers turn a user model into plain values and pass them to UserRowContent along with a
 * FollowState. They fall back to the handle when the display name is empty and treat null verified
 * or premium flags as false. relationshipLabel reads that FollowState to choose which relationship
 * flag drives the toggle and which strings it shows, and on follow rows it may add a followed-by
 * icon. Row clicks report the raw acct, while toggle clicks call the supplied lambda with no
 * arguments.
 */
package app.account

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar as AvatarContact
import app.ui.account.AvatarSize
import app.ui.account.displayNameAndSubtext
import app.formatting.formatAccountHandle
import buttons.SmallToggleButton
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import app.R
import app.ui.locals.LocalCurrentUser

/**
 * Builds a block row: FollowState.Unfollow makes relationshipLabel read relationship.blocking and
 * show the block and unblock strings.
 */
@Composable
fun BlockUserRow(
    user: TorleTorUser,
    relationship: UserRelationship?,
    onRowClick: (acct: String) -> Unit,
    onClick: () -> Unit,
) {
    val handle = user.acct
    // An empty display name falls back to the raw acct, so a user with name "" and acct "sam"
    // shows "sam" as the name above the formatted handle.
    val displayName = user.getDisplayName().takeIf { it.isNotEmpty() } ?: handle
    UserRowContent(
        avatarUrl = user.avatar,
        name = displayName,
        handle = formatAccountHandle(handle),
        verified = user.verified == true,
        premium = user.premium == true,
        acct = user.acct,
        followState = FollowState.Unfollow,
        relationship = relationship,
        onClickUserRow = onRowClick,
        onClickToggleButton = onClick
    )
}

/**
 * Does the same as FollowUserRow but for TruthBasicUser, whose displayName is read as a property
 * and whose verified flag is passed without a null check.
 */
@Composable
fun FollowBasicUserRow(
    user: TruthBasicUser,
    relationship: UserRelationship?,
    @StringRes followingLabelRes: Int = R.string.alerts_following,
    onRowClick: (acct: String) -> Unit,
    hideFollowedByLabel: Boolean = false,
    onClick: () -> Unit,
) {
    val handle = user.acct
    val displayName = user.displayName.takeIf { it.isNotEmpty() } ?: handle
    UserRowContent(
        avatarUrl = user.avatar,
        name = displayName,
        handle = formatAccountHandle(handle),
        verified = user.verified,
        premium = user.premium == true,
        acct = user.acct,
        followState = FollowState.Follow(hideFollowedByLabel),
        followingLabelRes = followingLabelRes,
        relationship = relationship,
        onClickUserRow = onRowClick,
        onClickToggleButton = onClick
    )
}

/**
 * followingLabelRes becomes the toggle's "on" text, and hideFollowedByLabel is carried inside
 * FollowState.Follow to suppress the followed-by icon.
 */
@Composable
fun FollowUserRow(
    user: TorleTorUser,
    relationship: UserRelationship?,
    @StringRes followingLabelRes: Int = R.string.alerts_following,
    onRowClick: (acct: String) -> Unit,
    hideFollowedByLabel: Boolean = false,
    onClick: () -> Unit,
) {
    val handle = user.acct
    val displayName = user.getDisplayName().takeIf { it.isNotEmpty() } ?: handle
    UserRowContent(
        avatarUrl = user.avatar,
        name = displayName,
        handle = formatAccountHandle(handle),
        verified = user.verified == true,
        premium = user.premium == true,
        acct = user.acct,
        followState = FollowState.Follow(hideFollowedByLabel),
        followingLabelRes = followingLabelRes,
        relationship = relationship,
        onClickUserRow = onRowClick,
        onClickToggleButton = onClick
    )
}

/**
 * A user row that opens the profile ([onClick]); its follow toggle ([onFollowClick]) shows only when
 * [showFollowButton] (the followers screen shows it on one's own followers).
 */
@Composable
fun FollowUserRow(
    user: TorleTorUser,
    relationship: UserRelationship?,
    onClick: () -> Unit,
    showFollowButton: Boolean,
    onFollowClick: () -> Unit,
) {
    // Delegates to the full follow row and adapts its acct-taking row callback by ignoring the
    // acct.
    if (showFollowButton) {
        FollowUserRow(user = user, relationship = relationship, onRowClick = { onClick() }, onClick = onFollowClick)
    } else {
        // Builds the same avatar and text layout with an empty trailing slot, so this row shows
        // neither the toggle nor the followed-by icon.
        val handle = user.acct
        TeltaViaItem(
            modifier = Modifier.clickable { onClick() }.padding(16.dp),
            startSlot = { AvatarContact(url = user.avatar, size = AvatarSize.Medium) },
            content = {
                userRowTextItem(
                    displayName = user.getDisplayName().takeIf { it.isNotEmpty() } ?: handle,
                    handle = formatAccountHandle(handle),
                    verified = user.verified == true,
                    premium = user.premium == true,
                )
            },
            trailingSlot = {},
        )
    }
}

/** A user row that opens the profile ([onUserClick]) with its follow toggle ([onFollowClick]). */
@Composable
fun FollowUserRow(
    user: TorleTorUser,
    relations: UserRelationship?,
    onUserClick: (TorleTorUser) -> Unit,
    onFollowClick: () -> Unit,
) = FollowUserRow(user = user, relationship = relations, onRowClick = { onUserClick(user) }, onClick = onFollowClick)

/**
 * Builds a mute row: FollowState.Requested makes relationshipLabel read relationship.muting and
 * show the mute and unmute strings.
 */
@Composable
fun MuteUserRow(
    user: TorleTorUser,
    relationship: UserRelationship?,
    onRowClick: (acct: String) -> Unit,
    onClick: () -> Unit,
) {
    val handle = user.acct
    val displayName = user.getDisplayName().takeIf { it.isNotEmpty() } ?: handle
    UserRowContent(
        avatarUrl = user.avatar,
        name = displayName,
        handle = formatAccountHandle(handle),
        verified = user.verified == true,
        premium = user.premium == true,
        acct = user.acct,
        followState = FollowState.Requested,
        relationship = relationship,
        onClickUserRow = onRowClick,
        onClickToggleButton = onClick
    )
}

/**
 * Holds the shared layout for every row kind; acct is the unformatted handle reported on row
 * click, while handle is only displayed.
 */
@Composable
private fun UserRowContent(
    avatarUrl: String?,
    name: String,
    handle: String,
    verified: Boolean,
    premium: Boolean,
    acct: String,
    followState: FollowState,
    @StringRes followingLabelRes: Int? = null,
    relationship: UserRelationship?,
    onClickUserRow: (acct: String) -> Unit,
    onClickToggleButton: () -> Unit,
) {
    TeltaViaItem(
        modifier = Modifier.clickable { onClickUserRow(acct) }.padding(16.dp),
        startSlot = {
            AvatarContact(url = avatarUrl, size = AvatarSize.Medium)
        },
        content = { userRowTextItem(displayName = name, handle = handle, verified = verified, premium = premium) },
        trailingSlot = { relationshipLabel(followState, relationship, followingLabelRes, onClickToggleButton) },
    )
}

/**
 * Composes the trailing slot: an optional followed-by icon, then a toggle whose on or off state
 * comes from the relationship and not from local state.
 */
@Composable
private fun RowScope.relationshipLabel(
    followState: FollowState,
    relationship: UserRelationship?,
    @StringRes followingLabelRes: Int?,
    onClickToggleButton: () -> Unit,
) {
    // With no relationship the toggle would be off; otherwise the flag depends on the row kind:
    // following for Follow, muting for Requested, blocking for Unfollow.
    val relationshipSaysIsRelated =
        if (relationship == null) { false }
        else when (followState) {
            is FollowState.Follow -> relationship.following
            is FollowState.Requested -> relationship.muting
            is FollowState.Unfollow -> relationship.blocking
        }

    // The icon appears only on Follow rows whose relationship reports followedBy and whose
    // hideFollowedByIcon is false; a null relationship fails the followedBy check.
    if (followState is FollowState.Follow && relationship?.followedBy == true && followState.hideFollowedByIcon == false) {
        // The tint is primary in a light theme and the content color for primaryVariant in a dark
        // theme, and it is supplied to the icon through LocalContentColor.
        val iconTint = if (MaterialTheme.colors.isLight) {
            MaterialTheme.colors.primary
        } else {
            contentColorFor(MaterialTheme.colors.primaryVariant)
        }
        CompositionLocalProvider(LocalContentColor provides iconTint) {
            userRowIcon()
        }
        Spacer(Modifier.width(12.dp))
    }

    // No toggle without a relationship or on the signed-in user's own row
    if (relationship == null || relationship.id == LocalCurrentUser.current?.id) {
        // Returning here keeps any followed-by icon already composed above, so the user's own row
        // can still show it without a toggle.
        return
    }

    // This is the toggle's "off" text, which names the action the click would request.
    val buttonText = when (followState) {
        is FollowState.Follow -> stringResource(R.string.follow)
        is FollowState.Requested -> stringResource(R.string.profile_action_mute)
        is FollowState.Unfollow -> stringResource(R.string.profile_action_block)
    }

    // This is the toggle's "on" text; a null followingLabelRes falls back to alerts_following. For
    // example, a mute row with muting true shows the unmute string.
    val label = when (followState) {
        is FollowState.Follow -> stringResource(followingLabelRes ?: R.string.alerts_following)
        is FollowState.Requested -> stringResource(R.string.profile_action_unmute)
        is FollowState.Unfollow -> stringResource(R.string.profile_action_unblock)
    }

    // The click only forwards to the callback, so isOn changes only when a caller passes a new
    // relationship.
    SmallToggleButton(
        isOn = relationshipSaysIsRelated,
        offText = buttonText,
        onText = label,
        modifier = Modifier.align(Alignment.CenterVertically),
        onClick = { onClickToggleButton() }
    )
}

@Composable
private fun ColumnScope.userRowTextItem(
    displayName: String,
    handle: String,
    verified: Boolean,
    premium: Boolean,
) {
    // The premium flag is passed as hasState to displayNameAndSubtext.
    displayNameAndSubtext(
        displayName,
        acct = handle,
        verified = verified,
        hasState = premium
    )
}

@Composable
private fun RowScope.userRowIcon() {
    // Material's Icon tints from LocalContentColor, so it picks up the color provided in
    // relationshipLabel; the null contentDescription gives it no accessibility label.
    Icon(
        imageVector = Icons.Filled.People,
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}
