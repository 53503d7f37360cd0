/*
 * Draws a group's picture by passing its arguments to the shared Avatar. The second overload
 * supports a long press: when onLongPress is set, it wraps the modifier with a tap detector keyed
 * on that callback, so the detector restarts when the callback changes. It then calls the first
 * overload with onClick left null. When onLongPress is null, the modifier passes through
 * unchanged.
 */
package app.groups.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.account.Avatar
import app.ui.account.Dimension
import app.ui.account.Size56Dp
import menu.CardMenu

/**
 * Defaults to the 56dp size with a padding multiplier of 4.
 */
@Composable
fun GroupAvatar(
    model: Any?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    size: Dimension = Size56Dp.Size56,
    paddingMultiplier: Float = 4f
) {
    // Every argument is forwarded to Avatar unchanged.
    Avatar(
        model = model,
        size = size,
        modifier = modifier,
        paddingMultiplier = paddingMultiplier,
        onClick = onClick
    )
}

/** A group's picture on its card: a long press runs [onLongPress]; [showMenu] is the card's menu. */
@Composable
fun GroupAvatar(model: Any?, modifier: Modifier, onLongPress: (() -> Unit)?, showMenu: CardMenu) =
    GroupAvatar(model, if (onLongPress == null) modifier else modifier.pointerInput(onLongPress) { detectTapGestures(onLongPress = { onLongPress() }) })
