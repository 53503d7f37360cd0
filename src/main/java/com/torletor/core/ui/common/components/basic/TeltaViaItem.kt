/*
 * Offers two list-row layouts with optional side slots and a slot under the main content.
 * SimpleTeltaViaItem nests Rows and Columns. TeltaViaItem wraps its nullable slots into plain
 * lambdas for TeltaViaItemLayout. That layout's SubcomposeLayout measures the side slots first,
 * gives the middle stack the remaining width, and centres each part vertically against the
 * tallest.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/**
 * Spacers appear only for non-null side slots, so a missing slot leaves no gap, but a non-null
 * slot that draws nothing still gets one. The leading slot keeps the outer Row's default top
 * alignment, while the middle column is centred.
 */
@Composable
fun SimpleTeltaViaItem(
    modifier: Modifier = Modifier,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    spacing: Dp = 12.dp,
) {
    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        leadingContent?.let {
            Row(content = it)
            Spacer(modifier = Modifier.width(spacing))
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        ) {
            // The trailing slot shares this inner row, so it centres against the main content
            // only, and the bottom slot runs beneath it too.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    content = content
                )
                trailingContent?.let {
                    Spacer(modifier = Modifier.width(spacing))
                    Row(content = it)
                }
            }
            bottomContent?.let {
                Column(content = it)
            }
        }
    }
}

/**
 * Unlike SimpleTeltaViaItem, endSlot stacks under content only, and side slots centre over the
 * full height.
 */
@Composable
fun TeltaViaItem(
    modifier: Modifier = Modifier,
    startSlot: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
    endSlot: (@Composable ColumnScope.() -> Unit)? = null,
    trailingSlot: (@Composable RowScope.() -> Unit)? = null,
    spacing: Dp = 16.dp,
) {
    // A null slot becomes a lambda that emits nothing, so its placeable list is empty and the
    // layout reserves no width or spacing for it.
    TeltaViaItemLayout(
        spacing = spacing,
        leadingContent = { startSlot?.let { Row(content = it) } },
        trailingContent = { trailingSlot?.let { Row(content = it) } },
        content = { Column(content = content) },
        secondaryContent = { endSlot?.let { Column(content = it) } },
        modifier = modifier
    )
}

/**
 * All placeables of one side slot share the same x, so each slot is wrapped in a single Row or
 * Column by TeltaViaItem.
 */
@Composable
fun TeltaViaItemLayout(
    spacing: Dp,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit,
    modifier: Modifier,
) {
    // The policy is rebuilt only when the spacing or a slot lambda changes identity.
    val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
        spacing,
        leadingContent,
        trailingContent,
        content,
        secondaryContent
    ) {
        { constraints ->
            // Each slot is subcomposed on first access, so the side slots are measured before the middle one
            val leadingContentSubcomposed by lazy { subcompose("leading", leadingContent) }
            val trailingContentSubcomposed by lazy { subcompose("trailing", trailingContent) }
            val contentSubcomposed by lazy { subcompose("content", content) }
            val secondaryContentSubcomposed by lazy { subcompose("secondary", secondaryContent) }

            val spacingPx = spacing.roundToPx()
            // Zero minimums let slots keep their natural size instead of stretching to the
            // parent's minimum.
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

            val leadingPlaceables = leadingContentSubcomposed.map { it.measure(looseConstraints) }
            val trailingPlaceables = trailingContentSubcomposed.map { it.measure(looseConstraints) }
            val leadingWidth = leadingPlaceables.maxOfOrNull { it.width } ?: 0
            val trailingWidth = trailingPlaceables.maxOfOrNull { it.width } ?: 0
            // Spacing is only reserved next to side slots that take up room
            val startOffset = if (leadingWidth > 0) leadingWidth + spacingPx else 0
            val endOffset = if (trailingWidth > 0) trailingWidth + spacingPx else 0

            // Example: maxWidth 360 px, spacing 16 dp at density 2 is 32 px, leading 48 px, no
            // trailing. That gives startOffset 80, endOffset 0 and a middle maximum of 280.
            // Oversized sides give 0, never a negative bound.
            val middleMaxWidth = if (constraints.hasBoundedWidth) {
                (constraints.maxWidth - startOffset - endOffset).coerceAtLeast(0)
            } else {
                Constraints.Infinity
            }
            val middleConstraints = looseConstraints.copy(maxWidth = middleMaxWidth)
            // Secondary content is stacked below the main content
            val middlePlaceables = contentSubcomposed.map { it.measure(middleConstraints) } +
                secondaryContentSubcomposed.map { it.measure(middleConstraints) }

            val middleWidth = middlePlaceables.maxOfOrNull { it.width } ?: 0
            // Heights add up because main and secondary content stack vertically.
            val middleHeight = middlePlaceables.sumOf { it.height }
            val leadingHeight = leadingPlaceables.maxOfOrNull { it.height } ?: 0
            val trailingHeight = trailingPlaceables.maxOfOrNull { it.height } ?: 0

            // A bounded width is always filled, pushing the trailing slot to the edge; only
            // unbounded width uses the summed parts.
            val width = if (constraints.hasBoundedWidth) {
                constraints.maxWidth
            } else {
                constraints.constrainWidth(startOffset + middleWidth + endOffset)
            }
            // The tallest of the three columns sets the height, clamped to the incoming limits.
            val height = constraints.constrainHeight(maxOf(leadingHeight, trailingHeight, middleHeight))

            layout(width, height) {
                // Integer division rounds down: height 51 and child 40 place it at y 5, leaving 6
                // px below.
                leadingPlaceables.forEach { it.placeRelative(0, (height - it.height) / 2) }
                // The middle stack is centred as one block, then each part goes directly under the
                // previous one.
                var y = (height - middleHeight) / 2
                middlePlaceables.forEach {
                    it.placeRelative(startOffset, y)
                    y += it.height
                }
                // placeRelative mirrors x in right-to-left layouts, swapping which edge each side
                // slot sits on.
                trailingPlaceables.forEach { it.placeRelative(width - it.width, (height - it.height) / 2) }
            }
        }
    }
    SubcomposeLayout(
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
