package app.ui.account

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The image at [avatarUrl] in a circle of [size] with a thin border. */
@Composable
fun avatarWithBorder(avatarUrl: String?, size: Size40Dp, modifier: Modifier = Modifier) {
    avatar(avatarUrl, object : Dimension(size.dp.value) {}, modifier.border(1.dp, Color.Black.copy(alpha = 0.08f), CircleShape))
}
