package app.compose.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal class GradientDrawer(val startColor: Color, val endColor: Color, val fraction: Float) :
    (CacheDrawScope) -> DrawResult {
    override fun invoke(p1: CacheDrawScope): DrawResult {
        // fraction is scaled by the drawn area's height to give the start offset, and the gradient
        // always ends at the drawn area's height.
        val brush = Brush.verticalGradient(
            listOf(
                startColor,
                endColor
            ),
            startY = fraction * p1.size.height,
            endY = p1.size.height
        )
        // drawWithCache keeps this brush and draw block until the size or a state read here
        // changes.
        return p1.onDrawBehind {
            drawRect(brush)
        }
    }
}
