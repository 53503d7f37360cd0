package app.avatar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.AvatarSize

/**
 * Up to three member pictures, each overlapping the one before by a third of its width; with
 * [showBorder] each has an outline of the surface colour, and [showUnreadDot] puts a dot on the last.
 * With none it is empty, its modifier's padding kept.
 */
@Composable
fun AvatarStack(
    avatars: Set<String>,
    modifier: Modifier = Modifier,
    size: AvatarSize = AvatarSize.Small,
    showBorder: Boolean = false,
    showUnreadDot: Boolean = false,
) {
    val shown = avatars.take(3)
    // With no pictures the stack still takes its modifier's room (the gap its caller pads it with).
    if (shown.isEmpty()) return Box(modifier)
    val step = size.size * 2 / 3
    Box(modifier.size(width = step * (shown.size - 1) + size.size, height = size.size)) {
        shown.forEachIndexed { index, url ->
            val border = if (showBorder) BorderStroke(1.dp, MaterialTheme.colors.surface) else null
            Avatar(url, size, Modifier.offset(x = step * index), border)
        }
        if (showUnreadDot) {
            Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(MaterialTheme.colors.primary, CircleShape))
        }
    }
}
