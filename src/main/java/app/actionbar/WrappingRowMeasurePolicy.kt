package app.actionbar

import d1.O_2
import d1.P_2
import d1.Q_2
import d1.S_2
import java.util.ArrayList
import v0.Z0_2

@Suppress("LocalVariableName")
class WrappingRowMeasurePolicy(
    val spacing: Float,
    val contentState: Z0_2
) : P_2 {
    override fun b(
        `$this$Layout`: S_2,
        measurables: List<O_2>,
        constraints: Long
    ): Q_2 {
        // pairIndices and trailingIndices index into measurables; an index out of range throws.
        val group = contentState.value as ContentBuilder

        val pairMeasures = group.pairIndices.map {
            val leftIdx = (it.first as Number).toInt()
            val rightIdx = (it.second as Number).toInt()
            measurables[leftIdx] to measurables[rightIdx]
        }

        val trailingMeasures = (contentState.value as ContentBuilder).trailingIndices.map {
            val indexOf = (it as Number).toInt()
            measurables[indexOf]
        }

        val spacePx = `$this$Layout`.O(spacing)

        val containerW = C1.a_2.h(constraints)
        val totalSlots = pairMeasures.size + trailingMeasures.size
        // Width is split evenly across pairs and trailing items, e.g. 360 / 4 = 90 per slot; with
        // no slots the full width is used.
        val slotW = if (totalSlots > 0) (containerW / totalSlots).coerceAtLeast(0)
        else C1.a_2.h(constraints)
        val slotConstraints = C1.a_2.a(constraints, 0, slotW, 0, 0, 8)

        val measuredPairs = pairMeasures.map { (leftRx, rightRx) ->
            val leftPlaceable = leftRx.K(slotConstraints)
            leftPlaceable to rightRx
        }

        val measuredTrailing = measurablesToPlaceables(trailingMeasures, slotConstraints)

        // Room left for a label beside its icon, based on the first pair's icon
        val firstLeftW = measuredPairs.firstOrNull()?.first?.a ?: 0
        // For example, slot 90, first icon 24 and spacing 8 leave 90 - 24 - 16 = 50 for a label.
        val slotActionW = (slotW - firstLeftW - spacePx * 2).coerceAtLeast(0)

        // The label may measure up to left.a + slotActionW, so it can come out wider than
        // slotActionW; the stacking check below catches that.
        val constrainedPairs = measuredPairs.map { (left, rightRx) ->
            left to rightRx.K(C1.a_2.a(constraints, 0, left.a + slotActionW, 0, 0, 8))
        }

        // Labels go below their icons once any of them doesn't fit beside it
        val needsStack = constrainedPairs.any { it.second.a > slotActionW }
        val stackedPairH = constrainedPairs.maxOfOrNull { it.first.b } ?: 0
        val topIconH = measuredTrailing.maxOfOrNull { it.b } ?: 0
        val containerH = Math.max(stackedPairH, topIconH)
        val labelH = constrainedPairs.maxOfOrNull { it.second.b } ?: 0
        // When stacked, the height is icon row + label row, plus spacing only if some label has
        // height.
        val layoutH = if (needsStack) containerH + labelH + (if (labelH > 0) spacePx else 0)
        else Math.max(containerH, labelH)
        // The placement block centres icons within rowH, which excludes the label row when
        // stacked.
        val rowH = if (needsStack) containerH else layoutH

        val naturalSlotWidths = constrainedPairs.map { (leftRx, rightRx) ->
            if (needsStack) Math.max(leftRx.a, rightRx.a)
            else leftRx.a + spacePx + rightRx.a
        } + measuredTrailing.map { it.a }

        val remainingW = (containerW - naturalSlotWidths.sum()).coerceAtLeast(0)
        val filledSlotCount = naturalSlotWidths.size
        // Leftover width is spread between slots, e.g. 360 - 300 over 4 slots gives 3 gaps of 20;
        // a single slot gets no gap.
        val equalGap = if (filledSlotCount > 1)
            (remainingW.toFloat() / (filledSlotCount - 1)).coerceAtLeast(0f)
        else 0f

        return `$this$Layout`.x0(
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

    private fun measurablesToPlaceables(measurables: List<O_2>, slotConstraints: Long) =
        measurables.map { m ->
            m.K(slotConstraints)
        }
}
