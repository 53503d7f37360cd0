/*
 * A composable content slot that, given a measured size, draws a filled circular backdrop behind
 * the content inside a sized Box.
 */
package app.ui.account

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifiers.ComposedModifierFactory

class AvatarContent(
    val modifier: Modifier,
    val circular: Boolean,
    val size: Float,
    val color: Color,
    val borderWidth: Float,
    val content: @Composable () -> Unit
) : @Composable (Size) -> Unit {
    @Composable
    override fun invoke(boxSize: Size) {
        // Nothing is shown for an empty size
        if (boxSize.width == 0f && boxSize.height == 0f) return
        // When circular is true, the Box is exactly size dp square; otherwise size is only a
        // minimum and the content may grow it.
        val clip = if (circular) Modifier.size(size.dp, size.dp) else Modifier.defaultMinSize(size.dp, size.dp)
        // Kept across recompositions until color or borderWidth changes; pathID 1 draws a circle
        // whose radius exceeds half the smaller side by borderWidth pixels.
        val backdrop = remember(color, borderWidth) { AvatarBackdropDraw(borderWidth, 1, color) }
        val shapePainter = modifier.then(clip).composed(factory = ComposedModifierFactory(true, 0)).drawBehind(backdrop)
        Box(shapePainter) { content() }
    }
}
