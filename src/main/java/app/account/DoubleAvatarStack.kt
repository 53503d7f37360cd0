/*
 * Shows two avatars through DoubleAvatarLayout, which treats the first emitted child as the base
 * and the second as the corner overlay. The order of the two avatarWithBorder calls therefore
 * decides which avatar sits on top. The second avatar gets a thinner 2.dp border.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import app.ui.account.CustomSizeDp
import app.ui.account.Dimension
import app.ui.account.Size40
import app.ui.account.avatarWithBorder

/**
 * Composable that draws two overlapping avatars.
 */
@Composable
fun DoubleAvatarStack(
    avatarOne: Any?,
    avatarTwo: Any?,
    modifier: Modifier = Modifier,
    size: Dimension = Size40
) {
    // DoubleAvatarLayout is a single object, so the same policy instance is passed on every
    // recomposition.
    val measurePolicy = remember { DoubleAvatarLayout }
    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            avatarWithBorder(
                avatar = avatarOne,
                size = size
            )
            // The second avatar is half the size of the first one
            avatarWithBorder(
                avatar = avatarTwo,
                size = CustomSizeDp(size.value / 2),
                border = 2.dp
            )
        }
    )
}
