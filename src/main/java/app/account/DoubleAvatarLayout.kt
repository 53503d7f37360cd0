/*
 * Places two children so that the second overlaps the bottom-right corner of the first, and sizes
 * the whole layout to the first child alone. Only the first two measurables are placed. With fewer
 * than two, nothing is placed and the size is zero.
 */
package app.account

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * [MeasurePolicy] that draws two avatars. One is on the top left and
 * the second is on the bottom right overlapping the first.
 */
internal object DoubleAvatarLayout : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        if (measurables.size < 2) {
            return layout(0, 0) {}
        }

        // Each child is measured with the incoming constraints unchanged, so neither is shrunk to
        // fit the other.
        val placeables = measurables.map { measurable -> measurable.measure(constraints) }
        val placeableOne = placeables[0]
        val placeableTwo = placeables[1]

        val width = placeableOne.width
        val height = placeableOne.height
        // A fifth of the second child's width pushes it past the first child's edges. For example,
        // with a 40x40 first child and a 20x20 second, the offset is 4 and xOffset = yOffset = 40
        // - 20 + 4 = 24, so 4 px hang outside the reported bounds.
        val offset = (placeableTwo.width * .2).roundToInt()
        val xOffset = width - placeableTwo.width + offset
        val yOffset = height - placeableTwo.height + offset

        return layout(width, height) {
            placeableOne.place(0, 0)
            placeableTwo.place(xOffset, yOffset)
        }
    }
}
