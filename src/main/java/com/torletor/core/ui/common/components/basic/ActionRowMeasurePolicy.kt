/*
 * Measures a row that has start, center and end slots plus a trailing slot underneath, then
 * returns a layout placed by ActionRowLayout. Start and end are measured first, because their
 * widths decide how much width the center and trailing slots get. Row height comes from the three
 * main slots, and trailing content adds height below them. The policy keeps the measurers and
 * hands them to ActionRowLayout, which reads their results again at placement.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import app.measure.ContentMeasurer
import kotlin.math.roundToInt

internal class ActionRowMeasurePolicy(
    val spacing: Dp,
    val startSlot: ComposableLambda,
    val endSlot: ComposableLambda,
    val centerSlot: ComposableLambda,
    val trailingSlot: ComposableLambda,
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        with(scope) {
            val spacingPx = spacing.toPx().roundToInt()

            // 1. Measure start and end content
            val startMeasurer = ContentMeasurer(scope, startSlot, constraints)
            val start by startMeasurer
            val endMeasurer = ContentMeasurer(scope, endSlot, constraints)
            val end by endMeasurer
            val startWidth = start.width
            // Spacing applies only beside a slot that has width, so an empty start or end slot
            // leaves no gap.
            val startSpacing = if (startWidth != 0) spacingPx else 0
            val endWidth = end.width
            val endSpacing = if (endWidth != 0) spacingPx else 0

            // 2. Measure center content with space for start and end
            val centerMeasurer =
                ContentMeasurer(
                    scope,
                    centerSlot,
                    constraints.offset(
                        -(endWidth + endSpacing + startWidth + startSpacing),
                        0,
                    ),
                )
            val center by centerMeasurer

            // 3. Measure trailing chains with space for start
            val trailingMeasurer =
                ContentMeasurer(
                    scope,
                    trailingSlot,
                    constraints.offset(
                        -(startWidth + startSpacing),
                        0,
                    ),
                )
            val trailing by trailingMeasurer

            // 4. Height is determined by main content, width is the max width
            val startHeight = start.height
            val endHeight = end.height
            val centerHeight = center.height

            val height = listOf(startHeight, endHeight, centerHeight).max().toInt()
            // The row always fills the full max width, whatever its content measures.
            val width = constraints.maxWidth

            // 5: Determine layout using content height
            val layoutHeight = height + trailing.height
            val mainContentVerticalCenter = height / 2
            // Each slot is centred on the main row's middle. With a height of 48 and a start
            // height of 24, startY = 24 - 12 = 12.
            val startY = (mainContentVerticalCenter - start.height / 2)
            val endY = (mainContentVerticalCenter - end.height / 2)
            val centerY = mainContentVerticalCenter - center.height / 2
            // End content is flush with the right edge. With width 360 and end width 32, endX =
            // 328.
            val endX = width - end.width

            // 6: Layout
            return layout(
                width = width,
                height = layoutHeight,
                alignmentLines = mapOf(),
                ActionRowLayout(
                    startMeasurer,
                    startY,
                    centerMeasurer,
                    startWidth + startSpacing,
                    centerY,
                    endMeasurer,
                    endX,
                    endY,
                    trailingMeasurer,
                    height,
                ),
            )
        }
    }
}
