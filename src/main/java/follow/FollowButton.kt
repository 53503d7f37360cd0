package follow

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The follow toggle of an account row: "Follow" (filled) when not following, "Following" (outlined)
 * when following; a tap calls [onFollowClick].
 */
@Composable
fun followButton(isFollowing: Boolean, onFollowClick: () -> Unit) {
    if (isFollowing) {
        OutlinedButton(onClick = onFollowClick) { Text(stringResource(R.string.following)) }
    } else {
        Button(onClick = onFollowClick, colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)) {
            Text(stringResource(R.string.follow))
        }
    }
}

/** The same toggle as an account row's trailing control: a tap calls [onClick] with [isFollowing]. */
@Composable
fun FollowButton(onClick: (Boolean) -> Unit, isFollowing: Boolean, modifier: Modifier = Modifier) {
    Box(modifier) { followButton(isFollowing) { onClick(isFollowing) } }
}
