package app.ui.follow

import androidx.compose.material.OutlinedButton
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A follow button: [followText] while the account is not followed, [followingText] once it is. A
 * tap reports whether the account should now be followed (the opposite of [isFollowing]).
 */
@Composable
fun FollowButton(
    isFollowing: Boolean,
    followText: String,
    followingText: String,
    modifier: Modifier = Modifier,
    onClick: (follow: Boolean) -> Unit,
) {
    if (isFollowing) {
        OutlinedButton(onClick = { onClick(false) }, modifier = modifier) { Text(followingText) }
    } else {
        Button(onClick = { onClick(true) }, modifier = modifier) { Text(followText) }
    }
}
