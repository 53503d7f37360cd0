/*
 * Loads a drawable resource by its id with painterResource and crops it into a circle of a size
 * taken from the Size40Dp enum, outlined in faint black.
 */
package app.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Avatar sizes. */
enum class Size40Dp(val dp: Dp) {
    Size40(40.dp),
}

/**
 * A round avatar with a thin border; [account] is the avatar's drawable resource.
 */
@Composable
fun AvatarWithBorder(account: Any, size: Size40Dp, modifier: Modifier = Modifier) {
    // account must be an Int drawable id, or the cast throws; the border comes after the clip, so
    // its 1 dp line at 8% black sits on the circle's edge inside the 40 dp box.
    Image(
        painter = painterResource(account as Int),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(size.dp)
            .clip(CircleShape)
            .border(1.dp, Color.Black.copy(alpha = 0.08f), CircleShape),
    )
}
