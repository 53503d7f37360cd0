package app.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An account row's follow toggle: "Follow", or "Following" when [isFollowed]; a tap reports the
 * state it was tapped in to [onFollow] (false: follow now, true: unfollow).
 */
@Composable
fun followButton(isFollowed: Boolean, onFollow: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Box(modifier) { follow.followButton(isFollowing = isFollowed, onFollowClick = { onFollow(isFollowed) }) }
}
