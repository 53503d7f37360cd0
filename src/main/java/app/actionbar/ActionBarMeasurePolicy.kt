/*
 * Lays out the first two children: the first sets the size of the whole layout, and the second is
 * drawn over its right edge, vertically centered.
 */
package app.actionbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object ActionBarMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // IMPORTANT: Index order matters!
        val wrappingMeasurable = measurables[0]
        val ctaMeasurable = measurables[1]
        val wrappedPlaceable = wrappingMeasurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
        // Measured with unbounded constraints, so it keeps its natural size and may extend past
        // the first child's bounds.
        val ctaPlaceable = ctaMeasurable.measure(Constraints())

        val width = wrappedPlaceable.width
        val height = wrappedPlaceable.height

        return layout(
            width,
            height,
            emptyMap(),
            {
                wrappedPlaceable.place(0, 0, 0f)
                // Right-aligned and centered: with width 200, height 48 and a 40x20 child, it
                // lands at x 160, y 14.
                ctaPlaceable.place(
                    width - ctaPlaceable.width,
                    height / 2 - ctaPlaceable.height / 2,
                    0f
                )
            }
        )
    }
}
