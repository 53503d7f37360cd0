package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** True below a stand-in for content that is still loading (a list's placeholder cards). */
val LocalPlaceholderVisible = staticCompositionLocalOf { false }

/**
 * Below [LocalPlaceholderVisible], draws a grey block of [shape] (at least [width] wide) in place of
 * the content; elsewhere the content as it is.
 */
fun Modifier.placeholder(shape: Shape = RoundedCornerShape(4), width: Dp = Dp.Unspecified): Modifier = composed {
    if (!LocalPlaceholderVisible.current) return@composed Modifier
    Modifier
        .widthIn(min = width)
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f), shape)
        .drawWithContent { }
}
