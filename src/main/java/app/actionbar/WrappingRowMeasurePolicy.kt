/*
 * Measures a row of icon/label pairs plus trailing items, each picked by index from the current
 * content builder, and splits the width evenly into provisional slots. Icons and trailing items
 * are measured first. The first icon's width then sets the room left for every label, and if any
 * label exceeds that room, all pairs switch to stacked mode. The natural widths, stack flag and
 * leftover space go to ItemPlacementBlock, which spreads the slots with equal gaps.
 */
package app.actionbar

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import java.util.ArrayList

@Suppress("LocalVariableName")
class WrappingRowMeasurePolicy(
    val spacing: Float,
    val contentState: State<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val group = contentState.value as ContentBuilder

        // Indices are positions in measurables, so the builder's indices must match the order the
        // children are emitted in; an out-of-range index throws.
        val pairMeasures = group.pairIndices.map {
            val leftIdx = (it.first as Number).toInt()
            val rightIdx = (it.second as Number).toInt()
            measurables[leftIdx] to measurables[rightIdx]
        }

        val trailingMeasures = (contentState.value as ContentBuilder).trailingIndices.map {
            val indexOf = (it as Number).toInt()
            measurables[indexOf]
        }

        val spacePx = spacing.dp.roundToPx()

        val containerW = constraints.maxWidth
        val totalSlots = pairMeasures.size + trailingMeasures.size
        // Example: 400 px across 4 slots gives 100 px each; with no slots, the full max width is
        // used.
        val slotW = if (totalSlots > 0) (containerW / totalSlots).coerceAtLeast(0)
        else constraints.maxWidth
        val slotConstraints = constraints.copy(minWidth = 0, maxWidth = slotW, minHeight = 0)

        val measuredPairs = pairMeasures.map { (leftRx, rightRx) ->
            val leftPlaceable = leftRx.measure(slotConstraints)
            leftPlaceable to rightRx
        }

        val measuredTrailing = measurablesToPlaceables(trailingMeasures, slotConstraints)

        // Room left for a label beside its icon, based on the first pair's icon
        val firstLeftW = measuredPairs.firstOrNull()?.first?.width ?: 0
        // Continuing the example, a 24 px icon and 8 px spacing leave 100 - 24 - 16 = 60 px for a
        // label.
        val slotActionW = (slotW - firstLeftW - spacePx * 2).coerceAtLeast(0)

        // Each label may measure up to its icon width plus that room, 84 px here, yet any label
        // wider than 60 px still forces stacking.
        val constrainedPairs = measuredPairs.map { (left, rightRx) ->
            left to rightRx.measure(constraints.copy(minWidth = 0, maxWidth = left.width + slotActionW, minHeight = 0))
        }

        // Labels go below their icons once any of them doesn't fit beside it
        val needsStack = constrainedPairs.any { it.second.width > slotActionW }
        val stackedPairH = constrainedPairs.maxOfOrNull { it.first.height } ?: 0
        val topIconH = measuredTrailing.maxOfOrNull { it.height } ?: 0
        val containerH = Math.max(stackedPairH, topIconH)
        val labelH = constrainedPairs.maxOfOrNull { it.second.height } ?: 0
        // When stacked, the height adds the tallest label plus one spacing under the icon row.
        // rowH then covers only that icon row, and ItemPlacementBlock centers the icons within it.
        val layoutH = if (needsStack) containerH + labelH + (if (labelH > 0) spacePx else 0)
        else Math.max(containerH, labelH)
        val rowH = if (needsStack) containerH else layoutH

        val naturalSlotWidths = constrainedPairs.map { (leftRx, rightRx) ->
            if (needsStack) Math.max(leftRx.width, rightRx.width)
            else leftRx.width + spacePx + rightRx.width
        } + measuredTrailing.map { it.width }

        val remainingW = (containerW - naturalSlotWidths.sum()).coerceAtLeast(0)
        val filledSlotCount = naturalSlotWidths.size
        // Leftover width is split evenly between slots. Natural widths 80, 80, 80 and 40 in 400 px
        // leave 120, giving a 40 px gap; a single slot gets no gap.
        val equalGap = if (filledSlotCount > 1)
            (remainingW.toFloat() / (filledSlotCount - 1)).coerceAtLeast(0f)
        else 0f

        return layout(
            containerW,
            layoutH,
            emptyMap(),
            ItemPlacementBlock(
                ArrayList(constrainedPairs),
                ArrayList(measuredTrailing),
                ArrayList(
                    naturalSlotWidths
                ),
                needsStack,
                rowH,
                spacePx,
                equalGap
            )
        )
    }

    private fun measurablesToPlaceables(measurables: List<Measurable>, slotConstraints: Constraints) =
        measurables.map { m ->
            m.measure(slotConstraints)
        }
}
