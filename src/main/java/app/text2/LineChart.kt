/*
 * Draws a list of numbers as a polyline on a Canvas, with points evenly spaced across the width.
 * Values are first shifted so the smallest becomes zero, and this shifted list is remembered per
 * input list. The largest shifted value then sets the vertical scale used by scaleToCanvas, so the
 * data's range fills the height.
 */
package app.text2

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.StatusPalette
import app.theme2.themedColor

@Composable
fun LineChart(
    points: List<Double>,
    modifier: Modifier = Modifier,
    color: Color = themedColor(StatusPalette.warning, StatusPalette.error),
    strokeWidth: Float = 2f,
) {
    // Fewer than two points cannot form a segment; this also keeps the divisor count - 1 in stepX
    // from being zero.
    if (points.size < 2) return

    // Shift all values so the smallest point sits at zero.
    val normalizedData = remember(points) {
        val minValue = points.min()
        points.map { it - minValue }
    }
    val maxValue = remember(normalizedData) { normalizedData.max() }

    Canvas(modifier = modifier) {
        val count = normalizedData.size
        // For example, a width of 300 with 4 points gives stepX 100, placing points at x 0, 100,
        // 200 and 300.
        val stepX = size.width / (count - 1)
        val height = size.height

        // The last point has no successor, so segments are drawn only from indices up to count -
        // 2.
        normalizedData.forEachIndexed { index, toLong ->
            if (count < index + 2) return@forEachIndexed
            drawLine(
                color = color,
                start = Offset(index * stepX, toLong.scaleToCanvas(maxValue, height)),
                end = Offset(
                    (index + 1) * stepX,
                    normalizedData[index + 1].scaleToCanvas(maxValue, height)
                ),
                strokeWidth = strokeWidth.dp.toPx()
            )
        }
    }
}

private fun Double.scaleToCanvas(maxValue: Double, canvasHeight: Float): Float {
    // All points are equal after shifting, so the line lies along the bottom edge.
    if (maxValue == 0.0) return canvasHeight
    // Flips y because canvas y grows downward: with maxValue 10 and height 200, value 10 maps to 0
    // (top) and 0 maps to 200 (bottom).
    return (maxValue - this).toFloat() * (canvasHeight / maxValue).toFloat()
}
