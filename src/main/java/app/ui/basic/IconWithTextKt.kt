/*
 * Lays out an icon and a text either side by side or stacked and centred, choosing by whether they
 * fit the incoming maximum width. The choice depends on the icon's measured width and on the text
 * measured against the full constraints. Side by side, the text is measured again under its own
 * slot, with the icon width and spacing taken off the available width. Missing or zero-sized
 * pieces add no spacing, so a lone icon or lone text is laid out without a gap.
 */
package app.ui.basic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

@Composable
fun IconWithText(
    icon: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    /**
     * The space separating the icon from the text
     */
    spacing: Dp = 8.dp,
    onClick: (() -> Unit)? = null
) {
    val m = modifier.clickableIfNotNull(onClick)
    SubcomposeLayout(modifier = m) { constraints ->
        val spacingInt: Int = spacing.toPx().toInt()

        // Measured lazily, so the horizontal text is only subcomposed when it is needed
        val iconPlaceable by lazy { findIconMeasurable(icon, constraints) }
        val textVertical by lazy { findVerticalTextMeasurable(text, constraints) }
        val textHorizontal by lazy { findHorizontalTextMeasurable(text, constraints, spacingInt, iconPlaceable) }

        // Stack icon and text vertically when they do not fit side by side
        val horizontalSize = (iconPlaceable?.width ?: 0) + spacingInt + (textVertical?.width ?: 0)
        // For example, a 24 px icon, 8 px spacing and 200 px text make 232, so a 220 px maximum
        // width stacks them vertically.
        val alongVertical = (horizontalSize > constraints.maxWidth)

        if (alongVertical) {
            val w = maxOf(iconPlaceable?.width ?: 0, textVertical?.width ?: 0)
            // The helper drops zero heights, so a missing icon or text adds no spacing to the
            // total.
            val h = listOf(iconPlaceable?.height ?: 0, textVertical?.height ?: 0).sumWithSpacing(spacingInt)
            val centerX = w / 2
            // With no icon or a zero-height icon, the text starts at the top rather than after a
            // spacing gap.
            val textY = iconPlaceable?.height?.takeIf { it != 0 }?.plus(spacingInt) ?: 0
            layout(w, h) {
                // Each piece is shifted by half its own width so that its centre lines up with the
                // column's centre.
                iconPlaceable?.place(centerX - (iconPlaceable?.width ?: 0) / 2, 0)
                textVertical?.place(centerX - (textVertical?.width ?: 0) / 2, textY)
            }
        } else {
            val w = listOf(iconPlaceable?.width ?: 0, textHorizontal?.width ?: 0).sumWithSpacing(spacingInt)
            val h = maxOf(iconPlaceable?.height ?: 0, textHorizontal?.height ?: 0)
            val centerY = h / 2
            // This mirrors the vertical case: a missing or zero-width icon leaves the text at x =
            // 0.
            val textX = iconPlaceable?.width?.takeIf { it != 0 }?.plus(spacingInt) ?: 0
            layout(w, h) {
                iconPlaceable?.place(0, centerY - (iconPlaceable?.height ?: 0) / 2)
                textHorizontal?.place(textX, centerY - (textHorizontal?.height ?: 0) / 2)
            }
        }
    }
}

private fun SubcomposeMeasureScope.findIconMeasurable(
    icon: @Composable () -> Unit,
    constraints: Constraints
): Placeable? {
    // The icon is measured with the layout's full constraints; only the first measurable from the
    // subcomposition is used.
    val iconPlaceable = subcompose("icon", icon).firstOrNull()?.measure(constraints)
    return iconPlaceable
}

private fun SubcomposeMeasureScope.findVerticalTextMeasurable(
    text: @Composable () -> Unit,
    constraints: Constraints,
): Placeable? {
    val textVertical = subcompose("text_vertical", text).firstOrNull()?.measure(constraints)
    return textVertical
}

private fun SubcomposeMeasureScope.findHorizontalTextMeasurable(
    text: @Composable () -> Unit,
    constraints: Constraints,
    spacingInt: Int,
    iconPlaceable: Placeable?,
): Placeable? {
    // This uses a slot id different from the vertical text's, so the same text content is composed
    // and measured a second time with a narrower width.
    val textHorizontalLayout = subcompose("text_horizontal", text).firstOrNull()
    val textHorizontal = textHorizontalLayout?.measure(
        constraints.offset(-(spacingInt + (iconPlaceable?.width ?: 0)), 0)
    )
    return textHorizontal
}

/**
 * Only positive values are added, with the spacing between neighbours: [24, 100] with spacing 8
 * gives 132, [24, 0] gives 24, and an empty or all-zero list gives 0.
 */
private fun List<Int>.sumWithSpacing(spacing: Int): Int {
    val noneZeros = filter { it > 0 }

    val sum = noneZeros.reduceOrNull { a, b -> (a + spacing + b) }
    return sum ?: 0
}
