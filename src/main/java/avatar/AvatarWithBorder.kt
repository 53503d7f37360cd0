package avatar

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.AvatarSize

/** A picture ([model], its URL) in a circle of [size] with a thin outline in the divider colour. */
@Composable
fun avatarWithBorder(model: String?, size: AvatarSize, modifier: Modifier = Modifier) {
    Avatar(
        url = model,
        size = size,
        modifier = modifier.border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f), CircleShape),
    )
}
