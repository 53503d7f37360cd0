/*
 * Draws the top of a profile page in three variants: the full header, the header picture band, and
 * a suspended account's header. ProfileHeader lays out the avatar row and its actions, then the
 * name, handle, bio, links and status lines beneath it. Every user action leaves through a
 * callback: links and the share text as strings, and follow, alerts, edit, mute, block and report
 * as ProfileAction values for the caller to handle. Only the overflow menu holds state of its own,
 * whether it is open.
 */
package header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.R
import app.formatting.formatAccountHandle
import app.profile.components.CyveVio
import app.profile.components2.imageHeader
import app.profile.components2.mutualFollowersBarContent
import app.profile.displayName
import app.theme2.secondaryText
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.account.UserDisplayName
import app.ui.follow.FollowButton
import coil.compose.AsyncImage
import com.torletor.app.features.profile.ProfileAction
import com.torletor.core.data.models.LiveTvStatus
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.UserRelationship

/**
 * The top of a profile: picture, name, handle, bio, website and location, the follower counts
 * (which open the lists), who of one's follows follows the account, and the actions: on one's own
 * profile "Edit profile", on another's follow/unfollow, alerts on/off while following, and a menu
 * with mute, block and report.
 */
@Composable
fun ProfileHeader(
    user: TorleTorUser?,
    liveTvStatus: LiveTvStatus?,
    relationship: UserRelationship?,
    isOwnProfile: Boolean,
    followedBy: List<TruthBasicUser>,
    followedByLoading: Boolean,
    onOpenUri: (String) -> Unit,
    onShareText: (String) -> Unit,
    onAvatarProfileClick: (String) -> Unit,
    onProfileActionClicked: (ProfileAction) -> Unit,
) {
    // With no user loaded nothing is drawn at all, not even an empty box, so the caller decides
    // what shows while loading.
    if (user == null) return
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("profile_header"),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Avatar(user.avatar, AvatarSize.Large, onClick = { onAvatarProfileClick(user.avatar) })
            // The weight makes this inner row take all the space left after the avatar, and End
            // arrangement pushes the share and action buttons to the right edge.
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // Share does nothing when the user has no url; the url string itself is what gets
                // shared.
                IconButton(onClick = { user.url?.let(onShareText) }) { Icon(Icons.Filled.Share, stringResource(R.string.profile_share)) }
                // Own profile gets only Edit; another's profile gets follow, alerts and menu
                // controls only once a relationship is known, so with a null relationship just the
                // share button shows.
                if (isOwnProfile) {
                    OutlinedButton(onClick = { onProfileActionClicked(ProfileAction.EditProfile) }) {
                        Text(stringResource(R.string.profile_edit))
                    }
                } else if (relationship != null) {
                    // The alerts toggle exists only while following; notifying is read at
                    // composition, so a tap while alerts are on sends NotificationsOff and the
                    // icon shows the bell.
                    if (relationship.following) {
                        val notifying = relationship.notifying
                        IconButton(
                            onClick = { onProfileActionClicked(if (notifying) ProfileAction.NotificationsOff else ProfileAction.NotificationsOn) },
                        ) {
                            Icon(
                                if (notifying) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
                                stringResource(if (notifying) R.string.profile_alerts_off else R.string.profile_alerts_on),
                            )
                        }
                    }
                    // Hidden in both directions of a block, whether this user blocks the account
                    // or is blocked by it; the menu below still shows so Unblock stays reachable.
                    if (!relationship.blocking && !relationship.blockedBy) {
                        // The callback's true maps to Follow and false to Unfollow.
                        FollowButton(
                            relationship.following,
                            stringResource(R.string.follow),
                            stringResource(R.string.alerts_following),
                        ) { follow -> onProfileActionClicked(if (follow) ProfileAction.Follow else ProfileAction.Unfollow) }
                    }
                    ProfileMenu(relationship, onProfileActionClicked)
                }
            }
        }
        // An empty display name falls back to the account name; a null verified or premium flag
        // counts as false.
        UserDisplayName(user.displayName.ifEmpty { user.acct }, user.verified == true, user.premium == true)
        Text(formatAccountHandle(user.acct), color = MaterialTheme.colors.secondaryText)
        // Shown only when the relationship says the account follows the viewer, never on one's own
        // profile.
        if (relationship?.followedBy == true && !isOwnProfile) {
            Text(stringResource(R.string.profile_follows_you), style = MaterialTheme.typography.caption)
        }
        // The bio is HTML; it is parsed to plain text once per user value and trimmed, so a bio of
        // only tags or whitespace shows no line.
        val note = remember(user) { HtmlCompat.fromHtml(user.getNote(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim() }
        if (note.isNotEmpty()) Text(note)
        // A blank website is skipped; a tap passes the exact string to onOpenUri.
        user.website?.takeIf { it.isNotBlank() }?.let { website ->
            Text(website, color = MaterialTheme.colors.primary, modifier = Modifier.clickable { onOpenUri(website) })
        }
        user.location?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colors.secondaryText) }
        // Any non-null live status shows the same label, whatever its contents.
        if (liveTvStatus != null) Text(stringResource(R.string.profile_live_tv), color = MaterialTheme.colors.primary)
        CyveVio(user)
        // The first commit's mutual followers bar (their avatars and names), on another's profile.
        if (!followedByLoading && followedBy.isNotEmpty()) {
            mutualFollowersBarContent(followedBy)
        }
    }
}

@Composable
private fun ProfileMenu(relationship: UserRelationship, onProfileActionClicked: (ProfileAction) -> Unit) {
    // Starts closed and survives recomposition; it is not keyed on the relationship, so an open
    // menu stays open when the relationship changes.
    var expanded by remember { mutableStateOf(false) }
    // The choices open in place under the button (in the screen's own window, not a popup).
    Column(horizontalAlignment = Alignment.End) {
        IconButton(onClick = { expanded = !expanded }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.profile_more)) }
        if (expanded) {
            // Each action and its label come from the same flag, so they always agree: for
            // example, muting true gives UnMute with the unmute label; Report is always last.
            val items = listOf(
                (if (relationship.muting) ProfileAction.UnMute else ProfileAction.Mute) to
                    (if (relationship.muting) R.string.profile_action_unmute else R.string.profile_action_mute),
                (if (relationship.blocking) ProfileAction.UnBlock else ProfileAction.Block) to
                    (if (relationship.blocking) R.string.profile_action_unblock else R.string.profile_action_block),
                ProfileAction.Report to R.string.profile_action_report,
            )
            // A tap closes the menu first, then dispatches the action.
            items.forEach { (action, label) ->
                TextButton(onClick = { expanded = false; onProfileActionClicked(action) }) { Text(stringResource(label)) }
            }
        }
    }
}

/**
 * The header picture behind the top of the profile; a tap opens it. A default header (or a muted
 * account's) shows the plain surface colour.
 */
@Composable
fun ProfileHeaderBackground(
    headerUrl: String?,
    hasDefaultHeader: Boolean,
    isMuted: Boolean,
    onImageProfileClick: (String) -> Unit,
) {
    // The band is always 96 dp tall with the surface colour underneath, so layout does not shift
    // between the plain and image cases.
    val modifier = Modifier.fillMaxWidth().height(96.dp).background(MaterialTheme.colors.surface)
    // A muted account's picture is hidden even when a header url exists, as is a default header.
    if (headerUrl == null || hasDefaultHeader || isMuted) {
        Box(modifier)
    } else {
        // The first commit's image header fills the band (the badges are drawn by the name).
        Box(modifier) { imageHeader(headerUrl, false, false, onImageProfileClick) }
    }
}

/** A suspended account's header: its picture, name and handle, and that it is suspended. */
@Composable
fun SuspendedProfileHeader(
    user: TorleTorUser?,
    onAvatarProfileClick: (String) -> Unit,
    onOpenUri: (String) -> Unit,
) {
    // With a null user only the suspended text is shown; the avatar and handle need the user.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (user != null) {
            Avatar(user.avatar, AvatarSize.Large, onClick = { onAvatarProfileClick(user.avatar) })
            Text(formatAccountHandle(user.acct), color = MaterialTheme.colors.secondaryText)
        }
        Text(stringResource(R.string.profile_suspended))
    }
}
