package app.ui.account

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The avatar sizes a truth's header picks from. */
object AvatarSizes {
    val Default: Dimension = Size40
}

/** [avatar] at [size] inside a ring of the surface colour [border] wide (the stacked avatars' second one). */
@Composable
fun avatarWithBorder(avatar: Any?, size: Dimension, modifier: Modifier = Modifier, border: Dp = 1.dp) {
    avatar(avatar, size, modifier.border(border, MaterialTheme.colors.surface, CircleShape))
}
