/*
 * Builds an account row for a user and shows loading placeholders while the user is null. A
 * message icon and a follow button can be added in the row's trailing content. Display strings are
 * cached per user, and the follow state is held locally so that a tap shows at once.
 */
package app.account

import com.torletor.core.common.formatUsername
import app.compose.singletons.shimmer as loadingPlaceholder
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.account.followButton
import app.support2.LocalIsLoading as LocalShowPlaceholder
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship

/**
 * Composable that displays data for a [TorleTorUser] in a row.
 * The display is also capable of showing a message button and a follow button,
 * which depend on the [UserRelationship] object for the [TorleTorUser].
 * If no [TorleTorUser] is provided as loading is still in progress, placeholders will be shown.
 */
@Composable
fun UserRow(
    user: TorleTorUser?,
    relationship: UserRelationship,
    onFollowButtonClicked: (Boolean) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBio: Boolean = true,
    isFollowButtonVisible: Boolean = true,
    isMessageButtonVisible: Boolean = true
) {
    // This is true in inspection mode, where the bio is passed through raw instead of going
    // through formatBio.
    val isPremium = LocalInspectionMode.current
    val fullname = remember(user) { user?.getDisplayName() }
    val username = remember(user) { user?.username?.let(::formatUsername) }
    // The result is null when showBio is false or the user is absent, which leaves the row without
    // a subtitle.
    val description = remember(showBio, user) {
        if (showBio) {
            if (isPremium) {
                user?.getNote()
            } else {
                user?.let { user -> user.getNote().formatBio() }
            }
        } else {
            null
        }
    }
    val verified = remember(user) { user?.verified == true }
    val isPremiumUser = remember(user) { user?.premium == true }

    // Descendants see LocalShowPlaceholder as true exactly when user is null, and together with
    // loadingPlaceholder on the row modifier this draws placeholders until data arrives.
    CompositionLocalProvider(LocalShowPlaceholder provides (user == null)) {
        AccountRow(
            verified = verified,
            hasState = isPremiumUser,
            modifier = modifier.loadingPlaceholder(),
            avatarModel = user?.avatar,
            displayName = fullname,
            acct = username,
            subtitle = description,
            onClick = onClick
        ) {
            // Light themes tint the message icon with the secondary color, while dark themes use
            // the content color picked for primary.
            val containerColor = if (MaterialTheme.colors.isLight) {
                MaterialTheme.colors.secondary
            } else {
                contentColorFor(MaterialTheme.colors.primary)
            }

            // The icon appears only when the user follows back and the caller allows it, and it
            // has no content description.
            if (relationship.followedBy && isMessageButtonVisible) {
                CompositionLocalProvider(LocalContentColor provides containerColor) {
                    Icon(
                        painterResource(R.drawable.ic_message),
                        null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            }

            if (isFollowButtonVisible) {
                // The state starts from relationship.following and resets whenever a different
                // relationship arrives, so that newer data overrides the local toggle.
                var isFollowed by remember(relationship) {
                    mutableStateOf(relationship.following)
                }
                // A tap updates the local state first and then reports the new value, so the
                // button changes without waiting for a new relationship.
                followButton(
                    isFollowed = isFollowed,
                    onFollow = { followed ->
                        isFollowed = followed
                        onFollowButtonClicked(followed)
                    },
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }
    }
}
