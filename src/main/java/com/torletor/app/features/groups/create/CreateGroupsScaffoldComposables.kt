/*
 * Subcomposes the bottom slot first and measures it with no minimum size, because its tallest
 * height becomes the main content's bottom padding. The main content is then subcomposed, placed
 * at the origin and covered by the bottom slot along the bottom edge.
 */
package com.torletor.app.features.groups.create

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout

/**
 * Slot keys that let subcompose track the two contents separately.
 */
private enum class CreateGroupsScaffoldLayoutContent {
    BottomContent,
    MainContent,
}

/**
 * Pins [bottomContent] to the bottom of the layout and passes its height to [content] as bottom padding.
 */
@Composable
fun CreateGroupsBottomContentScaffold(
    paddingValues: PaddingValues,
    bottomContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
    ) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val layoutWidth = constraints.maxWidth
        val layoutHeight = constraints.maxHeight

        // Zero minimums let children measure smaller than the layout itself.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        layout(layoutWidth, layoutHeight) {
            val bottomContentPlaceables =
                subcompose(CreateGroupsScaffoldLayoutContent.BottomContent, bottomContent)
                    .map { measurable ->
                        measurable.measure(looseConstraints)
                    }
            // With children of 56 and 40 px this is 56; with no bottom children it is 0, giving no
            // bottom padding.
            val biggestBottomContentHeight = bottomContentPlaceables.maxByOrNull { it.height }?.height ?: 0

            val mainContentMeasurables =
                subcompose(CreateGroupsScaffoldLayoutContent.MainContent) {
                    // Top, start and end come from paddingValues, while its own bottom value is
                    // replaced.
                    content(
                        PaddingValues(
                            bottom = biggestBottomContentHeight.toDp(),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(layoutDirection),
                            start = paddingValues.calculateStartPadding(layoutDirection))
                    )
                }
            val mainContentPlaceables = mainContentMeasurables.map { it.measure(looseConstraints) }

            mainContentPlaceables.forEach { mainPlaceable ->
                mainPlaceable.place(0, 0)
            }

            // Each bottom child's top sits at layoutHeight minus the tallest height, e.g. 800 - 56
            // = 744.
            bottomContentPlaceables.forEach { bottomPlaceable ->
                bottomPlaceable.place(0, layoutHeight - biggestBottomContentHeight)
            }
        }
    }
}
