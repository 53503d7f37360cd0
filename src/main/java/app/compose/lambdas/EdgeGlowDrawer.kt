/*
 * Draws the wrapped content, then three rounded bars stacked vertically over it, with positions
 * read from the State values at each draw. The middle bar, barWidth wide, starts at x = size.width
 * - progress. The top and bottom bars are half as wide and start a quarter of barWidth to its
 * right, and the three heights meet end to end.
 */
package app.compose.lambdas

import android.content.res.Resources
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class EdgeGlowDrawer(
    private val barWidth: Float,
    private val width: Float,
    private val leftAlpha: Long,
    private val rightStroke: Long,
    private val progress: State<Float>,
    private val edgeColor: State<Float>,
    private val glowRadius: State<Float>,
    private val stroke: State<Float>
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            drawContent()
            // The corner radius is 4 dp in pixels from the system display density, not the draw
            // scope's density.
            val floatValue = 4.0f * Resources.getSystem().displayMetrics.density
            val centerX = size.width - progress.value
            val topHeight = edgeColor.value
            val slantWidth = barWidth / 4 + centerX
            val glowBottom = glowRadius.value + topHeight
            // e.g. width 300, edgeColor.value 40 and glowRadius.value 200 put the bottom bar at y
            // 240 with height 60.
            val slantHeight = width - glowBottom
            val slantLength = barWidth / 2
            val colorAlpha = stroke.value
            drawRoundRect(
                color = Color(leftAlpha.toULong()),
                topLeft = Offset(slantWidth, 0f),
                size = Size(slantLength, topHeight),
                cornerRadius = CornerRadius(floatValue),
                alpha = colorAlpha
            )
            val rightHeight = glowRadius.value
            drawRoundRect(
                color = Color(rightStroke.toULong()),
                topLeft = Offset(centerX, topHeight),
                size = Size(barWidth, rightHeight),
                cornerRadius = CornerRadius(floatValue),
                alpha = stroke.value
            )
            drawRoundRect(
                color = Color(leftAlpha.toULong()),
                topLeft = Offset(slantWidth, glowBottom),
                size = Size(slantLength, slantHeight),
                cornerRadius = CornerRadius(floatValue),
                alpha = stroke.value
            )
        }
    }
}
