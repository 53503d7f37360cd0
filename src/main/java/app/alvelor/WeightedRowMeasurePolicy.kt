/*
 * Lays children out in a row that always takes the full max width. Each child is measured at its
 * max intrinsic width, and all children shrink by one shared factor when they and the reserved
 * spacing do not fit. Any width left over is split evenly between the gaps.
 */
package app.alvelor

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

internal class WeightedRowMeasurePolicy(private val spacing: Dp) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.isEmpty()) {
            // With no children, the layout takes the minimum size and places nothing.
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        val totalAvailableWidth = constraints.maxWidth
        val gapCount = measurables.size - 1
        val measuredWidths = measurables.map { it to it.maxIntrinsicWidth(constraints.maxHeight) }
        val totalWidth = measuredWidths.sumOf { it.second }
        val totalSpacing = spacing.toPx() * gapCount
        val widthSum = totalWidth.toFloat().coerceAtLeast(1f)
        // Icons shrink proportionally when they don't fit next to each other
        val scaleFactor = ((totalAvailableWidth - totalSpacing).coerceAtLeast(0f) / widthSum).coerceAtMost(1f)

        val measuredIcons = measuredWidths.map { (measurable, width) ->
            measurable.measure(
                Constraints(
                    maxWidth = (width * scaleFactor).roundToInt(),
                    maxHeight = constraints.maxHeight
                )
            )
        }

        val height = measuredIcons.maxOf { it.height }
        val usedWidth = measuredIcons.sumOf { it.width }
        // The remaining width is spread evenly between the icons
        val gapWidth = ((totalAvailableWidth - usedWidth) / gapCount.coerceAtLeast(1)).coerceAtLeast(0)
        var xPos = 0

        return layout(totalAvailableWidth, height) {
            measuredIcons.forEach {
                it.placeRelative(xPos, 0)
                xPos += it.width + gapWidth
            }
        }
    }
}
